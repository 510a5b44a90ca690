/*
 * Sends LogoVisibleEvent for navigation, runs the companion loadUser, then passes the user read
 * from userSource to a UserVerificationFlow.
 */
package account

import startup.LogoVisibleEvent

            class LoadUserCoroutine(private val viewModel: AccountViewModel) {

                suspend fun run() {
                    viewModel.navigationChannel.send(LogoVisibleEvent)
                    AccountViewModel.loadUser(viewModel)
                    UserVerificationFlow(viewModel, viewModel.userSource.readData())()
                }
            }
