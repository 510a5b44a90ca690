package states

/** The files of a transfer were saved to the device (TransferFileSaver). */
data class SaveSuccess(val transferSaveType: Int, val transferName: String)

/** Saving the files of a transfer to the device failed (TransferFileSaver). */
data class SaveError(val transferSaveType: Int)
