/*
 * Turns each OperationResult it receives into an effect on an AccountViewModel, and kind chooses
 * between two behaviours. With kind 0, an ErrorResult shows its message and any other result
 * launches an AccountRefreshBlock in the view model's scope. With any other kind, an ErrorResult
 * shows its message, and the three FailureKind values map to a login prompt, a generic error text
 * or a no-connection text. emit is the Emitter entry point: it casts the value and delegates to
 * onResult, returning Unit without suspending.
 */
package account;

import com.dorterel.transfer.R;

import kotlin.coroutines.Continuation;

import flow.Emitter;

import results.ErrorResult;
import results.FailureKind;
import results.LoginPrompt;
import results.OperationResult;

import kotlin.jvm.internal.Intrinsics;

import scopes.SubscriptionResult;

import typography.CoroutineLauncher;

import units.KotlinUnit;

public final class ErrorEventHandler implements Emitter {
    // Selects which of the two result handlers this instance runs.
    public final int kind;
    public final AccountViewModel viewModel;

    public final KotlinUnit onResult(OperationResult result) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        int kind = this.kind;
        AccountViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                if (result instanceof ErrorResult) {
                    viewModel.showErrorMessage(((ErrorResult) result).message);
                } else {
                    CoroutineLauncher.launch(SubscriptionResult.scopeOf(viewModel), null, 0, new AccountRefreshBlock(viewModel, null), 3);
                }
                return unit;
            default:
                if (result instanceof ErrorResult) {
                    viewModel.showErrorMessage(((ErrorResult) result).message);
                } else if (Intrinsics.areEqual(result, FailureKind.UNAUTHORIZED)) {
                    // trySend does not suspend, which keeps onResult a plain call; its returned
                    // result is not checked.
                    viewModel.getLoginChannel().trySend(LoginPrompt.INSTANCE);
                } else if (Intrinsics.areEqual(result, FailureKind.GENERIC)) {
                    viewModel.showError(R.string.core_generic_error_message);
                } else if (Intrinsics.areEqual(result, FailureKind.NO_CONNECTION)) {
                    viewModel.showError(R.string.core_generic_error_no_internet_connection_message);
                }
                return unit;
        }
    }

    public final Object emit(Object value, Continuation uo) {
        int kind = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (kind) {
            case 0:
                // A value that is not an OperationResult throws ClassCastException here.
                onResult((OperationResult) value);
                return unit;
            default:
                onResult((OperationResult) value);
                return unit;
        }
    }

    public ErrorEventHandler(AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
