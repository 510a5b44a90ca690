/*
 * Continuation for TransferFileSaver.saveTransferFiles: invokeSuspend records the result, sets the
 * top bit of label and calls that method again with this continuation and zero or null for its
 * other arguments.
 */
package app.transfer.download;

public final class FileContinuation extends wo.c_2 {
    public String fileId;
    public int fileIndex;
    public Object result;
    public int label;
    public final TransferFileSaver this$0;

    public FileContinuation(TransferFileSaver transferFileSaver, uo.d_2 continuation) {
        super(continuation);
        this.this$0 = transferFileSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveTransferFiles(0, null, null, this);
    }
}
