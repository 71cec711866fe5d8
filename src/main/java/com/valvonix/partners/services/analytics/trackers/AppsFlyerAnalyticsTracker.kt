/*
 * Sends analytics events to AppsFlyer and turns its attribution callbacks into saved deep-link
 * parameters. Building the object initializes and starts the SDK and registers the conversion
 * listener. Both the conversion callback and the app-open callback fill a DeepLinkParams from the
 * same keys. Each hands the result to DeepLinkInteractor on the injected coroutine scope.
 * trackEvent forwards each event name and its parameters to the SDK.
 */
package com.valvonix.partners.services.analytics.trackers

import android.content.Context
import androidx.collection.ArrayMap
import com.valvonix.partners.services.analytics.data.AnalyticsEvent
import com.valvonix.partners.services.analytics.data.DeepLinkParams
import com.valvonix.partners.services.analytics.interactor.DeepLinkInteractor
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AppsFlyerAnalyticsTracker(
	private val context: Context,
	private val coroutineScope: CoroutineScope,
) : IAnalyticsTracker {

	private val instance: AppsFlyerLib = AppsFlyerLib.getInstance()
	private val deepLinkInteractor: DeepLinkInteractor = DeepLinkInteractor()
	/**
	 * Nullable and read from the SDK on every access rather than cached.
	 */
	val appsFlyerUID: String? get() = instance.getAppsFlyerUID(context.applicationContext)

	private val appsFlyerRequestListener = object : AppsFlyerRequestListener {

		override fun onSuccess() {
			Timber.d("TEST_APPS_FLYER launch sent successfully")
		}

		override fun onError(errorCode: Int, errorDesc: String) {
			Timber.d("TEST_APPS_FLYER launch failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
		}
	}

	private val conversionListener = object : AppsFlyerConversionListener {

		override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
			Timber.d("TEST_APPS_FLYER onConversionDataSuccess: \n ${Gson().toJson(conversionData)}")
			conversionData?.let {
				// Compared with Boolean true, so only a boolean flag matches and a string "true"
				// would not; non-first-launch data is dropped.
				if (it["is_first_launch"] == true) {
					// Keys are applied in order and later ones overwrite partnerCode, e.g.
					// g="abc", deep_link_value="g_xyz" gives partnerCode "xyz" after the prefix is
					// stripped.
					val params = DeepLinkParams()
					(it["g"] as? String)?.takeIf { it.isNotBlank() }?.let { params.partnerCode = it }
					(it["deep_link_value"] as? String)?.takeIf { it.isNotBlank() }?.removePrefix("g_")?.let { params.partnerCode = it }
					(it["deep_link_sub1"] as? String)?.takeIf { it.isNotBlank() }?.removePrefix("g_")?.let { params.partnerCode = it }
					(it["campaign"] as? String)?.takeIf { it.isNotBlank() }?.let { params.campaign = it }
					(it["media_source"] as? String)?.takeIf { it.isNotBlank() }?.let { params.source = it }
					// Saving runs asynchronously, so this callback returns before the params are
					// persisted.
					coroutineScope.launch { deepLinkInteractor.saveDeepLinkParams(params) }
				}
			}
		}

		override fun onConversionDataFail(error: String?) {
		}

		override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
			Timber.d("TEST_APPS_FLYER onAppOpenAttribution: \n ${Gson().toJson(attributionData)}")
			// Unlike the conversion path, there is no first-launch check here: any non-null map is
			// saved, even when no key matched and the params keep their defaults.
			val params = DeepLinkParams()
			attributionData?.run {
				this["g"]?.takeIf { it.isNotBlank() }?.let { params.partnerCode = it }
				this["deep_link_value"]?.takeIf { it.isNotBlank() }?.removePrefix("g_")?.let { params.partnerCode = it }
				this["deep_link_sub1"]?.takeIf { it.isNotBlank() }?.removePrefix("g_")?.let { params.partnerCode = it }
				this["campaign"]?.takeIf { it.isNotBlank() }?.let { params.campaign = it }
				this["media_source"]?.takeIf { it.isNotBlank() }?.let { params.source = it }
				coroutineScope.launch { deepLinkInteractor.saveDeepLinkParams(params) }
			}
		}

		override fun onAttributionFailure(error: String?) {
		}
	}

	/**
	 * The SDK is initialized, then started, with the launch result reported to
	 * appsFlyerRequestListener, and only then is the conversion listener registered.
	 */
	init {
		instance.run {
			init("YOUR_APPSFLYER_DEV_KEY", null, context)
			start(context.applicationContext, "YOUR_APPSFLYER_DEV_KEY", appsFlyerRequestListener)
			registerConversionListener(context, conversionListener)
		}
	}

	override fun trackEvent(event: AnalyticsEvent, parameters: ArrayMap<String, Any>?) {
		// Null parameters become an empty map before reaching the SDK.
		instance.logEvent(context.applicationContext, event.name, parameters ?: emptyMap())
	}
}
