package files

/** What a screen asks to do once it may write to storage (StoragePermissionFragment hands it back). */
interface StorageRequest
