/*
 * Builds a private Koin container from the SDK, platform and core modules and stores it in
 * LibKoinContext. It then reads the environment and configs from that container to set the global
 * log tag and minimum severity, and calls the callback last. The RefinerApi single is created on
 * first resolution, so it uses the environment that initShared copied from AppInfo.
 */
package io.refiner.shared

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.ktor.client.engine.HttpClientEngine
import io.refiner.shared.api.Environment
import io.refiner.shared.api.RefinerApi
import io.refiner.shared.api.RefinerApiImpl
import io.refiner.shared.model.RefinerConfigs
import kotlin.Lazy
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.dsl.koinApplication
import org.koin.dsl.module

private const val REFINER = "Refiner"
/**
 * Stays PROD until initShared copies the AppInfo value; the RefinerApi factory reads it only when
 * the API is first resolved.
 */
private var environment: Environment = Environment.PROD

private val coreModule: Module = module {
    single<RefinerApi> {
        RefinerApiImpl(
            getWith<Logger>(RefinerApiImpl::class.simpleName),
            get<HttpClientEngine>(),
            environment,
        )
    }
}

fun initShared(sdkModule: Module, initialized: () -> Unit): KoinApplication = koinApplication {
    modules(sdkModule, platformModule, coreModule)
}.also {
    // Set first so any LibKoinComponent, including code run from initialized, resolves from this
    // container.
    LibKoinContext.koinApp = it

    environment = it.koin.scopeRegistry.rootScope.get<AppInfo>().environment
    val frameworkConfig = it.koin.scopeRegistry.rootScope.get<RefinerConfigs>()
    it.koin.scopeRegistry.rootScope.get<Logger> { parametersOf() }.config

    Logger.setTag(REFINER)
    Logger.setMinSeverity(
        when {
            // For example, PROD with debugMode logs Info and above, PROD without it only Assert,
            // and any other environment logs from Verbose.
            environment == Environment.PROD && frameworkConfig.debugMode -> Severity.Info
            environment == Environment.PROD && !frameworkConfig.debugMode -> Severity.Assert
            else -> Severity.Verbose
        },
    )

    initialized()
}

/**
 * Forwards params as Koin injection parameters, such as the class simple name passed to the Logger
 * definition.
 */
inline fun <reified T : Any> Scope.getWith(vararg params: Any?): T = get(parameters = { parametersOf(*params) })

/**
 * Inject [Logger] instance tagged with the simple class name of [modelClass]
 */
fun KoinComponent.injectLogger(modelClass: Any): Lazy<Logger> =
    inject { parametersOf(modelClass::class.simpleName ?: "") }
