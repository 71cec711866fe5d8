/*
 * Builds fixed StatusBlockUiState values as top-level vals, one for each mix of variant (Load,
 * Skeleton, State), icon type, and which of title, subtitle and button are set. Every fixture
 * passes isVisibility = true. Any argument left out takes the default declared by that
 * StatusBlockUiState constructor. The State fixtures repeat the same six text layouts for four
 * icon cases: none passed, Error, Success and Empty. A change to one layout therefore needs the
 * matching edit in all four groups.
 */
package com.valvonix.uikit.design_system.view.status_block

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Passes only isVisibility, so the title is whatever Load declares as its default.
 */
val testStatusBlockUiStateLoadWithoutTitle = StatusBlockUiState.Load(
    isVisibility = true,
)
/**
 * Same as the fixture above plus a title, so the two differ in that one argument alone.
 */
val testStatusBlockUiStateLoad = StatusBlockUiState.Load(
    isVisibility = true,
    title = "Загрузка",
)

/**
 * PaddingValues(0.dp) sets all four sides to 0 dp.
 */
val testStatusBlockUiStateSkeleton = StatusBlockUiState.Skeleton(
    isVisibility = true,
    paddingValue = PaddingValues(0.dp),
)

/**
 * Differs from the previous fixture only by leaving out paddingValue, so Skeleton's default
 * padding applies.
 */
val testStatusBlockUiStateSkeletonForScreen = StatusBlockUiState.Skeleton(
    isVisibility = true,
)

/**
 * PaddingValues(horizontal = 0.dp) leaves vertical at Compose's own default of 0.dp, so all four
 * insets are 0 dp, numerically the same as PaddingValues(0.dp) above. No iconType is passed, so
 * this group uses State's default icon type.
 */
val testStatusBlockUiStateStateWithoutIcon = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    title = "Заголовок",
    subtitle = "Описание",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * No btnText or btnOnClick here, so this and the other "Btn" fixtures without an action show the
 * block with no button.
 */
val testStatusBlockUiStateStateWithoutIconBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

/**
 * Only the long title is set, with subtitle, btnText and btnOnClick all left to State defaults.
 */
val testStatusBlockUiStateStateOnlyTitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

/**
 * Mirrors the title-only fixture with a subtitle in its place; this subtitle string is the longest
 * in the file.
 */
val testStatusBlockUiStateStateOnlySubtitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

/**
 * Where a fixture has btnText, it always pairs it with a no-op btnOnClick, so the button shows
 * but a click changes nothing.
 */
val testStatusBlockUiStateStateTitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    title = "Заголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * Same shape as the title-and-button fixture, with the subtitle taking the title's place.
 */
val testStatusBlockUiStateStateSubtitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * Opens the Error group: the arguments match the first State fixture exactly, plus iconType =
 * StateIconType.Error, so the icon type is the only difference between the two.
 */
val testStatusBlockUiStateStateError = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Error,
    title = "Заголовок",
    subtitle = "Описание",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * iconType is set here; only btnText and btnOnClick are left out, matching the no-icon fixture
 * with the same suffix.
 */
val testStatusBlockUiStateStateErrorWithoutIconBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Error,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

val testStatusBlockUiStateStateErrorOnlyTitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Error,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

/**
 * Error counterpart of the subtitle-only fixture, with the same long subtitle string.
 */
val testStatusBlockUiStateStateErrorOnlySubtitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Error,
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

val testStatusBlockUiStateStateErrorTitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Error,
    title = "Заголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * Closes the Error group; the next fixture starts the same six layouts with StateIconType.Success.
 */
val testStatusBlockUiStateStateErrorSubtitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Error,
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * Success group: same arguments as the Error group's first fixture, with only the icon type
 * swapped.
 */
val testStatusBlockUiStateStateSuccess = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Success,
    title = "Заголовок",
    subtitle = "Описание",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * As in the other groups with this suffix, iconType is passed and only the button arguments are
 * omitted.
 */
val testStatusBlockUiStateStateSuccessWithoutIconBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Success,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

val testStatusBlockUiStateStateSuccessOnlyTitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Success,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

val testStatusBlockUiStateStateSuccessOnlySubtitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Success,
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

/**
 * Title and button with Success; the handler is the same no-op as in the other groups.
 */
val testStatusBlockUiStateStateSuccessTitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Success,
    title = "Заголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)

val testStatusBlockUiStateStateSuccessSubtitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Success,
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * Opens the Empty group, the last of the four icon cases, using the same six layouts again.
 */
val testStatusBlockUiStateStateEmpty = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Empty,
    title = "Заголовок",
    subtitle = "Описание",
    btnText = "Действие",
    btnOnClick = {}
)

val testStatusBlockUiStateStateEmptyWithoutIconBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Empty,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
    subtitle = "Описание",
)

/**
 * Title-only Empty fixture; the long title is the same string as in the other title-only fixtures.
 */
val testStatusBlockUiStateStateEmptyOnlyTitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Empty,
    title = "Заголовок большой, длинный, огромный, в несколько строк",
)

val testStatusBlockUiStateStateEmptyOnlySubtitle = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Empty,
    subtitle = "Описание длинное, большое, огромное, в несколько строк, в несколько огромных строк",
)

val testStatusBlockUiStateStateEmptyTitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Empty,
    title = "Заголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)

/**
 * Last fixture: Empty icon, subtitle and button, no title. It is the fourth copy of the
 * subtitle-and-button layout.
 */
val testStatusBlockUiStateStateEmptySubtitleAndBtn = StatusBlockUiState.State(
    isVisibility = true,
    paddingValue = PaddingValues(horizontal = 0.dp),
    iconType = StateIconType.Empty,
    subtitle = "Подзаголовок обычный, ну может в две строки и кнопка",
    btnText = "Действие",
    btnOnClick = {}
)
