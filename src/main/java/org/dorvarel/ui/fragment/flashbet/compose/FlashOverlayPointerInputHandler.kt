package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object FlashOverlayPointerInputHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Waits for one pointer event per gesture without consuming it.
        awaitEachGesture {
            // After this event, awaitEachGesture waits for all pointers to lift before it starts
            // the next gesture.
            awaitPointerEvent()
        }
    }
}
