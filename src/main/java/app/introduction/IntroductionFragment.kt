/*
 * Two sign-in gate screens that share MessageWithButton and the activity's AccountViewModel.
 * IntroductionFragment runs the Auth0 web login and passes the resulting tokens to authorize.
 * VerifyEmailFragment asks the view model to check the e-mail status again. Neither fragment
 * navigates by itself.
 */
package app.introduction

import account.AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.ui.theme.AppTheme
import auth.Auth0Settings
import auth.session.AuthorizationData
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.dorterel.transfer.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The introduction destination (NavigationEventCollector's IntroductionEvent): nobody is signed
 * in. Sign-in is the Auth0 login; its credentials go to AccountViewModel.authorize.
 */
class IntroductionFragment : Fragment() {
    /**
     * The view model is scoped to the activity, so the authorization given to it outlives this
     * fragment.
     */
    val viewModel: AccountViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MessageWithButton(R.string.introduction_title, R.string.introduction_sign_in) { signIn() }
                }
            }
        }

    fun signIn() {
        // Starts the Auth0 web login against requireActivity; the result arrives in the callback
        // below.
        WebAuthProvider.login(Auth0Settings.auth0()).start(requireActivity(), object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                // expiresAt is a Date, so .time passes the expiry as epoch milliseconds. The four
                // values go in as id token, access token, expiry and refresh token.
                viewModel.authorize(AuthorizationData(result.idToken, result.accessToken, result.expiresAt.time, result.refreshToken))
            }

            // A cancelled or failed login leaves the user on this screen.
            override fun onFailure(error: AuthenticationException) {}
        })
    }
}

/** The verifyEmail destination (VerifyEmailEvent): signed in, e-mail not verified yet. */
class VerifyEmailFragment : Fragment() {
    /**
     * This is the same activity-scoped instance the introduction screen uses.
     */
    val viewModel: AccountViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Each tap asks the view model again; nothing on this screen changes by
                    // itself.
                    MessageWithButton(R.string.verify_email_title, R.string.verify_email_check) {
                        viewModel.checkEmailVerificationStatus()
                    }
                }
            }
        }
}

@Composable
private fun MessageWithButton(title: Int, button: Int, onClick: () -> Unit) {
    // The title and the button are centred vertically with 16 dp between them.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(title), style = MaterialTheme.typography.h5)
        Button(onClick = onClick) { Text(stringResource(button)) }
    }
}
