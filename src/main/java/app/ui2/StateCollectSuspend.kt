package app.ui2

import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.detectDragWithObserver

/** Pointer input block that reports drag gestures to [observer]. */
fun dragGestureInput(observer: DragObserver): suspend PointerInputScope.() -> Unit = {
    detectDragWithObserver(observer)
}
