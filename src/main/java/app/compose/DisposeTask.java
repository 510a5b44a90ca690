/*
 * A Releasable whose release() runs one of fourteen cleanup actions chosen by kind. Each action
 * casts target to the type it needs, so pairing a kind with the wrong target throws
 * ClassCastException only when release() runs. Each instance pairs one target with one kind and
 * performs that single action each time release() is called.
 */
package app.compose;

import androidx.compose.ui.platform.i1_2;

import handles.Closeable;

import java.util.Iterator;
import java.util.LinkedHashMap;

import jobs.Cancellable;

import layout.SlotEntry;
import layout.SlotTable;
import layout.SlotsHolder;

import lazy.HandleHolder;
import lazy.ReadOnlyList;

import node.RootNode;

import androidx.compose.runtime.MutableState;
import runtime.Releasable;
import runtime.StateRef;
import runtime.TypedEvent;

import saveable.Registry;
import saveable.RegistryEntry;

import app.ui.filelist.AppContextUtils;

import window.DialogWrapper;
import window.PopupLayout;

public final class DisposeTask implements Releasable {
    /**
     * Kinds 0 through 12 have their own branch; every other value, including negatives, takes the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public DisposeTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the cleanup action selected by kind.
    @Override
    public final void release() {
        switch (kind) {
            case 0 -> {
                // Calls b() on the holder's launcher when one is set. An unset launcher throws
                // IllegalStateException instead, so the holder must be filled before release.
                LauncherHolder self = (LauncherHolder) target;
                androidx.activity.result.c_2 launcher = self.launcher;
                if (launcher != null) {
                    launcher.b();
                }
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                return;
            }

            case 1 -> {
                BackCallback self = (BackCallback) target;
                self.b();
                return;
            }

            case 2 -> {
                // Releases the list held in the state, if any, then sets the state to null so
                // later reads see nothing.
                MutableState state = (MutableState) target;
                ReadOnlyList value = (ReadOnlyList) state.getValue();
                if (value != null) {
                    value.release();
                }
                state.setValue(null);
                return;
            }

            case 3 -> {
                ((HandleHolder) target).handle = null;
                return;
            }

            case 4 -> {
                ReadOnlyList list = (ReadOnlyList) target;
                // count() is read once before the loop. release() is therefore called exactly that
                // many times, even if the count changes while releasing.
                int size = list.count();
                for (int i = 0; i < size; i++) {
                    list.release();
                }
                return;
            }

            case 5 -> {
                Cancellable job = (Cancellable) target;
                // Only a job that is still active is passed to Z; a finished job is left alone.
                if (job.isActive()) {
                    com.bumptech.glide.c_2.Z(job);
                }
                return;
            }

            case 6 -> {
                ((Closeable) target).close();
                return;
            }

            case 7 -> {
                ((RegistryEntry) (Registry) target).unregister();
                return;
            }

            case 8 -> {
                ((TypedEvent) target).dispose();
                return;
            }

            case 9 -> {
                StateRef state = (StateRef) target;
                SlotsHolder holder = (SlotsHolder) state.getValue();
                SlotTable table = holder.table();

                RootNode root = table.root;
                // The root is marked as batching while its children are removed. Each slot's
                // composition is disposed first, then the nodes are removed, and then every map,
                // list and counter is reset so validate() checks a fully emptied table.
                root.batching = true;

                LinkedHashMap slots = table.slots;
                Iterator iterator = slots.values().iterator();
                while (iterator.hasNext()) {
                    TypedEvent composition = ((SlotEntry) iterator.next()).composition;
                    if (composition != null) {
                        composition.dispose();
                    }
                }

                root.removeChildren();
                root.batching = false;

                slots.clear();
                table.slotsByKey.clear();
                table.reusableCount = 0;
                table.precomposedCount = 0;
                table.precomposed.clear();

                table.validate();
                return;
            }

            case 10 -> {
                ((i1_2) target).a.invoke();
                return;
            }

            case 11 -> {
                DialogWrapper dialog = (DialogWrapper) target;
                // The dialog is dismissed before its layout is disposed.
                dialog.dismiss();
                dialog.layout.dispose();
                return;
            }

            case 12 -> {
                // The popup is disposed, has its owner cleared, and is then removed at once from
                // its window manager.
                PopupLayout popup = (PopupLayout) target;
                popup.dispose();
                AppContextUtils.setOwner(popup, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            }

            default -> {
                ((com.google.accompanist.permissions.a_2) target).e = null;
                return;
            }
        }
    }
}
