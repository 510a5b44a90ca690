package account

            class LoadUserCoroutine(private val viewModel: AccountViewModel) {

                suspend fun run() = AccountViewModel.loadUser(viewModel)
            }
