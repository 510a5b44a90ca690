package app.tracing;

/**
 * Transfer stages that are traced as Datadog spans; the value is the span's operation name.
 */
public enum TransferPhase
{
	TRANSFER_RECEIVING("transfer-receiving"),
	TRANSFER_FETCHING("transfer-fetching"),
	TRANSFER_UPLOADING("transfer-uploading"),
	TRANSFER_DOWNLOADING("transfer-downloading");

	public final String value;


	private TransferPhase(String value_)
	{
		this.value = value_;
	}
}
