package app.state

/** The sign-out flow (app.session.TransferFlowProvider.createFlow) failed. */
object ErrorState
