/*
 * Defines top-level SnackbarUiState values that cover the icon types TIMER, ERROR, WARNING, INFO
 * and SUCCESS, plus fixtures with no icon type given. Each one is a title only, or a title with a
 * subTitle, and either has an action button or leaves it out. They are plain immutable vals with
 * no shared state, so they can be read in any order and give the same values.
 */
package com.valvonix.uikit.design_system.view.snackbar

/**
 * Timer fixtures always pair iconType TIMER with an onDismiss handler. The handlers are empty
 * lambdas, so a click or dismissal has no side effect wherever these values are used.
 */
val testSnackbarWithTimerTitle = SnackbarUiState(
    title = "Заголовок",
    iconType = SnackbarIconType.TIMER,
    actionLabel = "Действие",
    onAction = {},
    onDismiss = {},
)

/**
 * Differs from testSnackbarWithTimerTitle only in its much longer title, so comparing the two
 * shows how a long title is laid out next to the timer icon and the action.
 */
val testSnackbarWithTimerLongTitle = SnackbarUiState(
    title = "Заголовок длинный, очень длинный, очень-очень длинный",
    iconType = SnackbarIconType.TIMER,
    actionLabel = "Действие",
    onAction = {},
    onDismiss = {},
)

/**
 * Adds a subTitle. The title text here differs from the one used in the title-only timer fixture.
 */
val testSnackbarWithTimerTitleSubtitle = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.TIMER,
    actionLabel = "Действие",
    onAction = {},
    onDismiss = {},
)

/**
 * Keeps the previous fixture's title and lengthens only subTitle, so the two differ in a single
 * field.
 */
val testSnackbarWithTimerTitleSubtitleLong = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    subTitle = "Подзаголовок, текст, текст, очень длинный текст, очень-очень длинный текст",
    iconType = SnackbarIconType.TIMER,
    actionLabel = "Действие",
    onAction = {},
    onDismiss = {},
)

/**
 * The WithoutBtn variants leave out both actionLabel and onAction. Every fixture here sets
 * those two together or not at all.
 */
val testSnackbarWithTimerTitleWithoutBtn = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    iconType = SnackbarIconType.TIMER,
    onDismiss = {},
)

val testSnackbarWithTimerTitleLongWithoutBtn = SnackbarUiState(
    title = "Заголовок длинный, очень длинный, очень-очень длинный",
    iconType = SnackbarIconType.TIMER,
    onDismiss = {},
)

/**
 * Buttonless counterpart of testSnackbarWithTimerTitleSubtitle, with the same title and subTitle.
 */
val testSnackbarWithTimerTitleSubtitleWithoutBtn = SnackbarUiState(
    title = "Заголовок, небольшой размер",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.TIMER,
    onDismiss = {},
)

/**
 * No ERROR, WARNING, INFO or SUCCESS fixture passes onDismiss, unlike every TIMER fixture. Each of
 * these four groups repeats the same four shapes: plain, Btn, Subtitle and SubtitleBtn.
 */
val testSnackbarError = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.ERROR
)

/**
 * The action lambda is empty, so pressing the button has no effect.
 */
val testSnackbarErrorBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.ERROR,
    actionLabel = "Действие",
    onAction = {},
)

/**
 * Every Subtitle variant in the four icon groups and the no-icon group uses this same subTitle
 * string.
 */
val testSnackbarErrorSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.ERROR,
)

val testSnackbarErrorSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.ERROR,
    actionLabel = "Действие",
    onAction = {},
)

/**
 * Uses the same title text as the ERROR group, so in each shape only iconType separates a WARNING
 * fixture from its ERROR counterpart.
 */
val testSnackbarWarning = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.WARNING
)

val testSnackbarWarningBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.WARNING,
    actionLabel = "Действие",
    onAction = {},
)

val testSnackbarWarningSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.WARNING,
)

val testSnackbarWarningSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.WARNING,
    actionLabel = "Действие",
    onAction = {},
)

/**
 * Same title, shapes and fields as the WARNING group, with iconType INFO.
 */
val testSnackbarInfo = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.INFO
)

val testSnackbarInfoBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.INFO,
    actionLabel = "Действие",
    onAction = {},
)

val testSnackbarInfoSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.INFO,
)

val testSnackbarInfoSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.INFO,
    actionLabel = "Действие",
    onAction = {},
)

/**
 * Same title, shapes and fields as the WARNING group, with iconType SUCCESS.
 */
val testSnackbarSuccess = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.SUCCESS
)

val testSnackbarSuccessBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = SnackbarIconType.SUCCESS,
    actionLabel = "Действие",
    onAction = {},
)

val testSnackbarSuccessSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.SUCCESS,
)

val testSnackbarSuccessSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = SnackbarIconType.SUCCESS,
    actionLabel = "Действие",
    onAction = {},
)

/**
 * Omits iconType, so it takes whatever default SnackbarUiState declares, while testSnackbarBtn
 * passes null explicitly.
 */
val testSnackbar = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
)

val testSnackbarBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    iconType = null,
    actionLabel = "Действие",
    onAction = {},
)

/**
 * Also omits iconType and relies on the constructor default.
 */
val testSnackbarSubtitle = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
)

/**
 * Passes iconType = null explicitly, as testSnackbarBtn does.
 */
val testSnackbarSubtitleBtn = SnackbarUiState(
    title = "Текст ошибки, текст, текст",
    subTitle = "Подзаголовок, текст, текст",
    iconType = null,
    actionLabel = "Действие",
    onAction = {},
)
