/*
 * Embeds a configured WebView in Compose and routes its callbacks to the current screen state.
 * AndroidWebView keeps the latest WebViewScreenUiState in a State, and each callback reads it
 * through currentUiState, so handlers built once in the factory still see fresh values. The
 * factory sets up the view with a chrome client for popups, fullscreen video and file picking, and
 * with a client that seeds localStorage on same-origin pages. The update step loads the first URL
 * once a token refresh is reported, and downloads are routed by URL shape to the state's save
 * callbacks.
 */
package com.valvonix.partners.webview.presentation.view.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.webview.presentation.webview.WebViewScreenUiState
import java.lang.ref.WeakReference
import timber.log.Timber

@Composable fun AndroidWebView(uiState: WebViewScreenUiState) {
	val activity = LocalActivity.current as Activity
	// The factory runs only once, so wrapping uiState in State is what lets its callbacks read
	// values from later recompositions.
	val currentUiState = rememberUpdatedState(newValue = uiState)
	AndroidView(
		modifier = Modifier.fillMaxSize(),
		factory = { context -> createWebView(currentUiState, activity, context) },
		update = { webView -> loadInitialUrl(currentUiState, webView) }
	)
}

/**
 * Reads the value at call time rather than capture time, so a callback that fires later gets the
 * newest state.
 */
private fun currentUiState(state: State<WebViewScreenUiState>): WebViewScreenUiState {
	return state.value
}

@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
	uiState: State<WebViewScreenUiState>,
	activity: Activity,
	viewContext: Context
): ValvonixWebView {
	return ValvonixWebView(viewContext).apply {
		settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
		settings.setDisplayZoomControls(false)
		settings.javaScriptEnabled = true
		settings.useWideViewPort = false
		settings.loadWithOverviewMode = false
		settings.allowFileAccess = true
		settings.domStorageEnabled = true
		settings.javaScriptCanOpenWindowsAutomatically = true
		// With multiple windows supported, window.open and target=_blank requests go to
		// onCreateWindow instead of loading in place.
		settings.setSupportMultipleWindows(true)
		setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
			handleDownload(
				uiState,
				url,
				userAgent,
				contentDisposition,
				mimetype,
				contentLength
			)
		}
		setLayerType(View.LAYER_TYPE_HARDWARE, null)
		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
		
		webChromeClient = object : WebChromeClient() {
			private var customViewCallback: CustomViewCallback? = null
			private var customView: View? = null
			// Holds the decor view flags from before fullscreen so onHideCustomView can put them
			// back.
			private var originalSystemUiVisibility: Int = 0
			// A weak reference, so this client does not keep the activity reachable; each use
			// checks for null.
			private val activityRef = WeakReference(activity)
			
			override fun onCreateWindow(
				view: WebView?,
				isDialog: Boolean,
				isUserGesture: Boolean,
				resultMsg: Message?
			): Boolean {
				// The popup is a plain WebView added as a child of this view, and it is removed
				// and destroyed when its page asks to close.
				val newWebView = WebView(viewContext)
				this@apply.addView(newWebView)
				newWebView.webChromeClient = object : WebChromeClient() {
					override fun onCloseWindow(window: WebView?) {
						this@apply.removeView(newWebView)
						newWebView.destroy()
					}
				}
				(resultMsg?.obj as WebView.WebViewTransport).webView = newWebView
				
				newWebView.settings.apply {
					loadWithOverviewMode = false
					javaScriptEnabled = true
					javaScriptCanOpenWindowsAutomatically = true
					setSupportMultipleWindows(true)
					useWideViewPort = false
				}
				
				newWebView.webViewClient = object : WebViewClient() {
					override fun shouldOverrideUrlLoading(
						view: WebView?,
						request: WebResourceRequest?
					): Boolean {
						// Returning true in every case means the popup never loads a URL itself;
						// URLs the state does not handle are opened externally with ACTION_VIEW.
						if (!currentUiState(uiState).isHandleUrlNavigation(request?.url.toString())) {
							val intent = Intent(
								Intent.ACTION_VIEW,
								request?.url
							)
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							viewContext.startActivity(intent)
						}
						return true
					}
				}
				// Sending the message hands the new view, set on the transport above, back to the
				// opener; returning true reports that a window was created.
				resultMsg?.sendToTarget()
				return true
			}
			
			override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
				// A second show request while one is active hides the current view and returns, so
				// the new view is not shown.
				if (customView != null) {
					onHideCustomView()
					return
				}
				customView = view
				activityRef.get()?.let {
					// Saved before the flags change below, so it can be restored on hide.
					originalSystemUiVisibility = it.window.decorView.systemUiVisibility
					it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
					customViewCallback = callback
					(it.window.decorView as ViewGroup).addView(
						customView,
						ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT
						)
					)
					it.window.decorView.systemUiVisibility =
						View.SYSTEM_UI_FLAG_FULLSCREEN or
								View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
								View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
								View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
								View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
								View.SYSTEM_UI_FLAG_IMMERSIVE
				}
			}
			
			override fun onHideCustomView() {
				// If the activity is gone, the view stays attached, but the callback is still
				// notified and cleared.
				activityRef.get()?.let {
					(it.window.decorView as ViewGroup).removeView(customView)
					customView = null
					it.window.decorView.systemUiVisibility = originalSystemUiVisibility
					// Orientation is set to portrait, not restored to what it was before.
					it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				}
				customViewCallback?.onCustomViewHidden()
				customViewCallback = null
			}
			
			override fun onShowFileChooser(
				webView: WebView?,
				filePathCallback: ValueCallback<Array<Uri>>?,
				fileChooserParams: FileChooserParams?
			): Boolean {
				// Returning true claims the request, so the state must eventually invoke
				// filePathCallback; missing params give an empty type list.
				currentUiState(uiState).onShowFilePicker(
					filePathCallback,
					(fileChooserParams?.acceptTypes?.toList() ?: emptyList())
				)
				return true
			}
		}
		
		webViewClient = object : WebViewClient() {
			private val userDataStoreInteractor = UserDataStoreInteractor()
			
			override fun onPageStarted(
				view: WebView?,
				url: String?,
				favicon: Bitmap?
			) {
				// Only pages whose scheme, host and port match the state's URL get the tokens; any
				// other page just gets the default handling.
				if (!isSameOrigin(url, currentUiState(uiState).url)) {
					super.onPageStarted(view, url, favicon)
					return
				}
				val webViewAccessToken =
					userDataStoreInteractor.userSession.webViewAccessToken
				val webViewRefreshToken =
					userDataStoreInteractor.userSession.webViewRefreshToken
				val language = AppDataStoreInteractor().getLanguageOrDefault()
				
				// Seeds the localStorage of the app's own pages with the session tokens and app flags
				val javascriptCode = """
                            javascript:
                            if (!window.localStorage.getItem('accessToken')) {
                                window.localStorage.setItem('accessToken', '\"$webViewAccessToken\"');
                            }
                            if (!window.localStorage.getItem('refreshToken')) {
                                window.localStorage.setItem('refreshToken', '\"$webViewRefreshToken\"');
                            }
                            if (!window.localStorage.getItem('isWebview')) {
                                window.localStorage.setItem('isWebview', 'true');
                            }  
                            if (!window.localStorage.getItem('packageName')) {
                                window.localStorage.setItem('packageName', 'org.example.app');
                            }  
                            window.localStorage.setItem('accept_language', '\"$language\"');
                            """.trimIndent()
				
				// Runs as the page starts loading; keys already present are kept, except
				// accept_language, which is overwritten each time. The values are wrapped in
				// double quotes, so they are stored as JSON strings.
				view?.evaluateJavascript(javascriptCode, null)
				super.onPageStarted(view, url, favicon)
			}
			
			override fun shouldOverrideUrlLoading(
				view: WebView?,
				request: WebResourceRequest?
			): Boolean {
				// When the state returns true, the WebView does not load the URL; when it returns
				// false, the WebView loads it itself.
				return currentUiState(uiState).isHandleUrlNavigation(request?.url.toString())
			}
		}
	}
}

private fun isSameOrigin(url: String?, baseUrl: String?): Boolean {
	if (url == null || baseUrl == null) return false
	val target = Uri.parse(url)
	val base = Uri.parse(baseUrl)
	val targetHost = target.host ?: return false
	return target.scheme.equals(base.scheme, ignoreCase = true) &&
			targetHost.equals(base.host, ignoreCase = true) &&
			target.port == base.port
}

private fun loadInitialUrl(uiState: State<WebViewScreenUiState>, webView: ValvonixWebView) {
	// Update runs on each recomposition, but a null url means nothing has loaded yet, so the URL
	// is loaded at most once and only after isRefreshedToken.
	if (webView.url == null && currentUiState(uiState).isRefreshedToken) {
		currentUiState(uiState).onSetValvonixWebView(webView)
		Timber.d("WebView url = ${currentUiState(uiState).url}")
		webView.loadUrlNew(currentUiState(uiState).url)
	}
}

private fun ValvonixWebView.handleDownload(
	uiState: State<WebViewScreenUiState>,
	url: String,
	userAgent: String?,
	contentDisposition: String?,
	mimetype: String?,
	contentLength: Long
) {
	if (url.startsWith("data:")) {
		val currentState = currentUiState(uiState)
		currentState.saveImageToGallery(context, url)
	} else if (url.endsWith(".docx") || url.endsWith(".zip")) {
		currentUiState(uiState).onSaveFile(url)
	}
}
