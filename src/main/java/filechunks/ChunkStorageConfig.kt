package filechunks

import android.content.Context

/** Where FileChunkStore writes chunk files (under the context's files folder). */
class ChunkStorageConfig(val context: Context)
