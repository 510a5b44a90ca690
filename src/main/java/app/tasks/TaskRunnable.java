/*
 * Runnable whose kind picks one of many unrelated jobs, with owner and payload cast to what that
 * kind needs. The jobs include completing a TaskImpl from a Callable, removing text watchers,
 * running the extraction loop, relaying reports and install states, delivering subscription
 * results and draining a BoundedDispatcher. The two constructors differ only in parameter order.
 * Only kind 18 changes payload after construction.
 */
package app.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.play.core.assetpacks.zzbn;

import coroutines.EmptyContext;
import coroutines.Resumable;

import dispatch.BoundedDispatcher;

import extraction.BroadcastRelay;
import extraction.ChunkTask;
import extraction.CompletionTask;
import extraction.ExtractionException;
import extraction.ExtractionManager;
import extraction.ExtractionTask;
import extraction.ExtractorLooper;
import extraction.MergeTask;
import extraction.PatchTask;
import extraction.RelocationNotifier;
import extraction.RelocationTask;
import extraction.SessionNotifier;
import extraction.StateStore;
import extraction.VerifyNotifier;
import extraction.VerifyTask;

import handling.ExceptionHandlers;

import inject.CachedInstanceSource;
import inject.InstanceSource;

import install.CoroutineHelpers;
import install.LocalInstallManager;
import install.SessionState;
import install.StateDispatcher;

import installstate.InstallStateRelay;

import listeners.CompletionListener;
import listeners.ErrorListener;
import listeners.ListenerRegistration;
import listeners.ResultListener;

import logging.TagLogger;

import messaging.Message;
import messaging.MessageHandler;

import outcome.Failures;

import signals.Signal;

import splits.SplitStorage;

import subscription.SubscriptionResult;

import support.IndexedCall;
import support.PairHolder;

import textfield.DelegateCallback;
import textfield.DropdownCallback;
import textfield.DropdownDelegate;
import textfield.EditTextDelegate;
import textfield.TextWatchingDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {

	public final int kind;

	public final Object owner;

	/**
	 * Not final, because kind 18 replaces it with each polled task.
	 */
	public Object payload;

	public TaskRunnable(Object payload, int kind, Object owner) {
		this.kind = kind;
		this.payload = payload;
		this.owner = owner;
	}

	public TaskRunnable(Object owner, Object payload, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public void run() {
		// Counts the tasks run in one kind 18 pass.
		int runs = 0;
		switch (kind) {
		case 0:
			// An Exception from the Callable is stored as-is and any other Throwable is wrapped in
			// RuntimeException, so the task is completed on every outcome.
			try {
				((TaskImpl) payload).setResult(((Callable) owner).call());
			} catch (final Exception e) {
				((TaskImpl) payload).setException(e);
			} catch (final Throwable t) {
				((TaskImpl) payload).setException(new RuntimeException(t));
			}
			return;
		case 1:
			((EditText) payload).removeTextChangedListener(((TextWatchingDelegate) ((DelegateCallback) owner).delegate).textWatcher);
			return;
		case 2: {
			boolean popupShowing = ((AutoCompleteTextView) payload).isPopupShowing();
			// The delegate is told the new popup state before its popupShowing field is set, so
			// the field still holds the old value during that call.
			DropdownCallback callback = (DropdownCallback) owner;
			((DropdownDelegate) callback.delegate).onPopupShowingChanged(popupShowing);
			((DropdownDelegate) callback.delegate).popupShowing = popupShowing;
			return;
		}
		case 3:
			((AutoCompleteTextView) payload).removeTextChangedListener(((DropdownDelegate) ((DelegateCallback) owner).delegate).textWatcher);
			return;
		case 4:
			((EditText) payload).removeTextChangedListener(((EditTextDelegate) ((DelegateCallback) owner).delegate).textWatcher);
			return;
		case 5: {
			ExtractionManager manager = (ExtractionManager) payload;
			Bundle bundle = (Bundle) owner;
			StateStore stateStore = manager.stateStore;
			// The loop runs only when the state store call built from this bundle returns true.
			if ((Boolean) stateStore.invoke(new IndexedCall(stateStore, 19, bundle))) {
				ExtractorLooper looper = manager.extractorLooper;
				InstanceSource sessionProvider = looper.sessionProvider;
				Object[] args = new Object[0];
				TagLogger logger = ExtractorLooper.logger;
				logger.info("Run extractor loop", args);
				AtomicBoolean looping = looper.looping;
				// compareAndSet lets only one thread loop at a time; a concurrent caller falls
				// through to the warning and returns.
				if (looping.compareAndSet(false, true)) {
					while (true) {
						ExtractionTask task;
						try {
							task = looper.taskSource.nextTask();
						} catch (ExtractionException exception) {
							logger.error("Error while getting next extraction task: %s", exception.getMessage());
							// A negative session id skips the notification and failure handling.
							// In either case task becomes null and the loop ends.
							int sessionId = exception.sessionId;
							if (sessionId >= 0) {
								((SessionNotifier) ((CachedInstanceSource) sessionProvider).get()).onSessionFailed(sessionId);
								looper.handleFailure(sessionId, exception);
							}
							task = null;
						}
						if (task == null) {
							break;
						}
						try {
							// Each known task type goes to its processor and the loop moves to the
							// next task; an unknown type is logged and the loop also continues.
							if (task instanceof ChunkTask) {
								looper.chunkProcessor.process((ChunkTask) task);
								continue;
							}
							if (task instanceof PatchTask) {
								looper.patchProcessor.process((PatchTask) task);
								continue;
							}
							if (task instanceof MergeTask) {
								looper.mergeProcessor.process((MergeTask) task);
								continue;
							}
							if (task instanceof VerifyTask) {
								looper.verifyProcessor.process((VerifyTask) task);
								continue;
							}
							if (task instanceof CompletionTask) {
								looper.completionProcessor.process((CompletionTask) task);
								continue;
							}
							if (task instanceof RelocationTask) {
								looper.relocationProcessor.process((RelocationTask) task);
								continue;
							}
							logger.error("Unknown task type: %s", task.getClass().getName());
						} catch (Exception e) {
							logger.error("Error during extraction task: %s", e.getMessage());
							((SessionNotifier) ((CachedInstanceSource) sessionProvider).get()).onSessionFailed(task.sessionId);
							looper.handleFailure(task.sessionId, e);
						}
					}
					looping.set(false);
					return;
				}
				logger.warn("runLoop already looping; return");
			}
			return;
		}
		case 6:
			((ExtractionManager) payload).handle((zzbn) owner);
			return;
		case 7: {
			BroadcastRelay relay = (BroadcastRelay) payload;
			Intent intent = (Intent) owner;
			relay.handler.onReceive(relay.context, intent);
			return;
		}
		case 8: {
			VerifyNotifier notifier = (VerifyNotifier) payload;
			VerifyTask verifyTask = (VerifyTask) owner;
			String packName = (String) verifyTask.packName;
			long size = verifyTask.size;
			// Kinds 8 and 9 report the task's version, size and pack name, in that order.
			notifier.target.report(verifyTask.version, size, packName);
			return;
		}
		case 9: {
			RelocationNotifier notifier = (RelocationNotifier) payload;
			RelocationTask relocationTask = (RelocationTask) owner;
			String packName = (String) relocationTask.packName;
			long size = relocationTask.size;
			notifier.target.report(relocationTask.version, size, packName);
			return;
		}
		case 10:
			try {
				SplitStorage storage = (SplitStorage) owner;
				Set set = (Set) payload;
				AtomicReference instanceRef = SplitStorage.instance;
				// A failure is logged, not rethrown, so the runnable ends normally.
				storage.removeSplits(set);
			} catch (Exception e) {
				Log.e("CyneNex", "Failed to remove from cynenex storage split that is already installed", e);
			}
			return;
		case 11: {
			InstallStateRelay relay = (InstallStateRelay) payload;
			SessionState state = (SessionState) owner;
			// Update listeners get the state before session listeners.
			relay.updateListeners.onStateUpdate(state);
			relay.sessionListeners.onStateUpdate(state);
			return;
		}
		case 12: {
			// Builds a state with session 0, status 5, error code 0 and zero byte counts, then
			// dispatches it. Module names and language tags are added only when non-empty.
			StateDispatcher dispatcher = ((LocalInstallManager) owner).dispatcher;
			PairHolder holder = (PairHolder) payload;
			List moduleNames = (List) holder.first;
			ArrayList languages = LocalInstallManager.toLanguageTags((List) holder.second);
			Bundle bundle = new Bundle();
			bundle.putInt("session_id", 0);
			bundle.putInt("status", 5);
			bundle.putInt("error_code", 0);
			if (!moduleNames.isEmpty()) {
				bundle.putStringArrayList("module_names", new ArrayList<>(moduleNames));
			}
			if (!languages.isEmpty()) {
				bundle.putStringArrayList("languages", new ArrayList<>(languages));
			}
			bundle.putLong("total_bytes_to_download", 0L);
			bundle.putLong("bytes_downloaded", 0L);
			dispatcher.dispatch(SessionState.fromBundle(bundle));
			return;
		}
		case 13:
			// The listener is read and called while the registration's lock is held, and a null
			// listener gets nothing.
			synchronized (((ListenerRegistration) owner).lock) {
				if (((ListenerRegistration) owner).listener != null) {
					((CompletionListener) ((ListenerRegistration) owner).listener).onComplete((SubscriptionResult) payload);
				}
				return;
			}
		case 14:
			// Kinds 14 and 15 use the same locked null check, passing the result or the error.
			deliverResult();
			return;
		case 15:
			deliverError();
			return;
		case 16:
			((MessageHandler) owner).handle((Message) payload);
			return;
		case 17:
			((MessageHandler) payload).handle((Signal) owner);
			return;
		case 18: {
			// Runs queued tasks in a row; after 16 it hands back to the underlying dispatcher if that asks for it.
			BoundedDispatcher dispatcher;
			do {
				try {
					((Runnable) payload).run();
				} catch (Throwable e) {
					// A task's throwable goes to the coroutine exception handler, so one failing
					// task does not stop the queue.
					ExceptionHandlers.handleException(EmptyContext.INSTANCE, e);
				}
				dispatcher = (BoundedDispatcher) owner;
				AtomicIntegerFieldUpdater updater = BoundedDispatcher.runningUpdater;
				Runnable next = dispatcher.pollTask();
				if (next == null) {
					return;
				}
				// With the next task stored in payload, a re-dispatch of this runnable runs that
				// task first.
				payload = next;
			} while (++runs < 16 || !dispatcher.delegate.needsDispatch());
			// Hands this runnable back to the delegate so the remaining tasks run in a later
			// dispatch.
			dispatcher.delegate.dispatch(dispatcher, this);
			return;
		}
		default:
			// The default kind resumes the intercepted continuation in payload with a failure
			// wrapping the Exception in owner.
			CoroutineHelpers.intercepted((Resumable) payload).resumeWith(Failures.failure((Exception) owner));
			return;
		}
	}

	/**
	 * Passes the subscription's error to an ErrorListener under the registration's lock, and skips
	 * it when the listener is null.
	 */
	private void deliverError() {
		synchronized (((ListenerRegistration) owner).lock) {
			if (((ListenerRegistration) owner).listener != null) {
				((ErrorListener) ((ListenerRegistration) owner).listener).onError(((SubscriptionResult) payload).getError());
			}
		}
	}

	private void deliverResult() {
		synchronized (((ListenerRegistration) owner).lock) {
			if (((ListenerRegistration) owner).listener != null) {
				((ResultListener) ((ListenerRegistration) owner).listener).onResult(((SubscriptionResult) payload).getResult());
			}
		}
	}

}
