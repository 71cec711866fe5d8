package com.valvonix.uikit.design_system.view.status_block

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Title is left out, so this covers a Load state drawn with only its own default.
 */
val testStatusBlockUiStateLoadWithoutTitle = StatusBlockUiState.Load(
    isRounded = true,
)
val testStatusBlockUiStateLoad = StatusBlockUiState.Load(
    isRounded = true,
    title = "Загрузка",
)

/**
 * Zero padding on all sides, as the counterpart of the default-padded Skeleton that follows.
 */
val testStatusBlockUiStateSkeleton = StatusBlockUiState.Skeleton(
    isRounded = true,
    padding = PaddingValues(0.dp),
)

/**
 * Omits padding, so this one gets the Skeleton default instead of the zero padding set just above.
 */
val testStatusBlockUiStateSkeletonForScreen = StatusBlockUiState.Skeleton(
    isRounded = true,
)

/**
 * PaddingValues(horizontal = 0.dp) also leaves vertical at its 0.dp default, so every State
 * fixture below has no padding at all, the same as the Skeleton fixture's PaddingValues(0.dp).
 */
val testStatusBlockUiStateStateWithoutIcon = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    title = "Заголовок",
    subtitle = "Описание",
    actionTitle = "Действие",
    onAction = {}
)

/**
 * No actionTitle or onAction here, so this and the other "Btn" fixtures without an action show the
 * block with no button.
 */
val testStatusBlockUiStateStateWithoutIconBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

/**
 * The title alone uses the long text so it runs over several lines with nothing beneath it.
 */
val testStatusBlockUiStateStateOnlyTitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

/**
 * Only subtitle is set, with the longest text, so the subtitle wraps with no title above it.
 */
val testStatusBlockUiStateStateOnlySubtitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

/**
 * Where a fixture has actionTitle, it always pairs it with a no-op onAction, so the button shows
 * but a click changes nothing.
 */
val testStatusBlockUiStateStateTitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    title = "Заголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateSubtitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)

/**
 * The Error, Success and Empty groups each repeat the same six field combinations as the fixtures
 * without an icon: full, no button, title only, subtitle only, title with button, subtitle with
 * button. Keep the texts in step across groups so that each combination differs only by icon.
 */
val testStatusBlockUiStateStateError = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Error,
    title = "Заголовок",
    subtitle = "Описание",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateErrorWithoutIconBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Error,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

val testStatusBlockUiStateStateErrorOnlyTitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Error,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

val testStatusBlockUiStateStateErrorOnlySubtitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Error,
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

val testStatusBlockUiStateStateErrorTitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Error,
    title = "Заголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateErrorSubtitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Error,
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateSuccess = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Success,
    title = "Заголовок",
    subtitle = "Описание",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateSuccessWithoutIconBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Success,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

val testStatusBlockUiStateStateSuccessOnlyTitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Success,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

val testStatusBlockUiStateStateSuccessOnlySubtitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Success,
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

val testStatusBlockUiStateStateSuccessTitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Success,
    title = "Заголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateSuccessSubtitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Success,
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateEmpty = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Empty,
    title = "Заголовок",
    subtitle = "Описание",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateEmptyWithoutIconBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Empty,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

val testStatusBlockUiStateStateEmptyOnlyTitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Empty,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

val testStatusBlockUiStateStateEmptyOnlySubtitle = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Empty,
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

val testStatusBlockUiStateStateEmptyTitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Empty,
    title = "Заголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)

val testStatusBlockUiStateStateEmptySubtitleAndBtn = StatusBlockUiState.State(
    isRounded = true,
    padding = PaddingValues(horizontal = 0.dp),
    icon = StateIconType.Empty,
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    actionTitle = "Действие",
    onAction = {}
)
