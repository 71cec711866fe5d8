package com.valvonix.uikit.design_system.view.snackbar

/**
 * Timer fixtures always pair iconType TIMER with an onTimerEnd handler and pass timerDuration =
 * null. The handlers are empty lambdas, so a click or timer end has no side effect wherever these
 * values are used.
 */
val testSnackbarWithTimerTitle = SnackbarUiState(
    title = "Заголовок",
    iconType = SnackbarIconType.TIMER,
    actionText = "Действие",
    onActionClick = {},
    onTimerEnd = {},
    timerDuration = null,
)

/**
 * Matches the short-title timer fixture field for field. Only the title length differs, so the two
 * can be compared for long text.
 */
val testSnackbarWithTimerLongTitle = SnackbarUiState(
    title = "Заголовок длинный, очень длинный, очень-очень длинный",
    iconType = SnackbarIconType.TIMER,
    actionText = "Действие",
    onActionClick = {},
    onTimerEnd = {},
    timerDuration = null,
)

val testSnackbarWithTimerTitleSubtitle = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.TIMER,
    actionText = "Действие",
    onActionClick = {},
    onTimerEnd = {},
    timerDuration = null,
)

val testSnackbarWithTimerTitleSubtitleLong = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    description = "Подзаголовок, текст, текст, очень длинный текст, очень-очень длинный текст",
    iconType = SnackbarIconType.TIMER,
    actionText = "Действие",
    onActionClick = {},
    onTimerEnd = {},
    timerDuration = null,
)

/**
 * The WithoutBtn variants leave out both actionText and onActionClick. Every fixture here sets
 * those two together or not at all.
 */
val testSnackbarWithTimerTitleWithoutBtn = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    iconType = SnackbarIconType.TIMER,
    onTimerEnd = {},
    timerDuration = null,
)

val testSnackbarWithTimerTitleLongWithoutBtn = SnackbarUiState(
    title = "Заголовок длинный, очень длинный, очень-очень длинный",
    iconType = SnackbarIconType.TIMER,
    onTimerEnd = {},
    timerDuration = null,
)

val testSnackbarWithTimerTitleSubtitleWithoutBtn = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.TIMER,
    onTimerEnd = {},
    timerDuration = null,
)

/**
 * The error, warning, info and success groups reuse the same title and description text. Fixtures
 * in the same slot of different groups therefore differ only in iconType. Each group covers title
 * only, with an action, with a description, and with both.
 */
val testSnackbarError = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.ERROR
)

val testSnackbarErrorBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.ERROR,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarErrorSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.ERROR,
)

val testSnackbarErrorSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.ERROR,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarWarning = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.WARNING
)

val testSnackbarWarningBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.WARNING,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarWarningSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.WARNING,
)

val testSnackbarWarningSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.WARNING,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarInfo = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.INFO
)

val testSnackbarInfoBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.INFO,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarInfoSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.INFO,
)

val testSnackbarInfoSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.INFO,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarSuccess = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.SUCCESS
)

val testSnackbarSuccessBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.SUCCESS,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarSuccessSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.SUCCESS,
)

val testSnackbarSuccessSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.SUCCESS,
    actionText = "Действие",
    onActionClick = {},
)

/**
 * Leaves iconType at its default, while the Btn variants below set it to null explicitly.
 */
val testSnackbar = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
)

val testSnackbarBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = null,
    actionText = "Действие",
    onActionClick = {},
)

val testSnackbarSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
)

val testSnackbarSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    description = "Подзаголовок, текст, текст",
    iconType = null,
    actionText = "Действие",
    onActionClick = {},
)
