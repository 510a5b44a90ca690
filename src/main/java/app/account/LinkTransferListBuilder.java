/*
 * Builds LinkTransferList messages from its default instance; each method calls copyOnWrite before
 * changing the message, delegates to the static helper of the same name on LinkTransferList, and
 * returns this so calls can be chained.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

public final class LinkTransferListBuilder extends GeneratedMessageLite.Builder<LinkTransferList, LinkTransferListBuilder> {
    public LinkTransferListBuilder() {
        super(LinkTransferList.getDefaultInstance());
    }

    public LinkTransferListBuilder clearWelveTo() {
        copyOnWrite();
        LinkTransferList.clearWelveTo(instance);
        return this;
    }

    public LinkTransferListBuilder addAllWelveTo(Iterable<? extends LinkTransfer> transfers) {
        copyOnWrite();
        LinkTransferList.addAllWelveTo(instance, transfers);
        return this;
    }

    public LinkTransferListBuilder addWelveTo(LinkTransfer value) {
        copyOnWrite();
        LinkTransferList.addWelveTo(instance, value);
        return this;
    }
}
