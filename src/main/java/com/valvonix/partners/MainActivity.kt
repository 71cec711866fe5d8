/*
 * Creates the app's Compose UI. It runs the startup initializer, locks portrait, obtains its view
 * model, draws edge to edge with transparent light system bars, and hands rendering to a
 * coordinator built from the launch intent. Intents delivered later go through onNewIntent to the
 * callback held in the view model's UI state.
 */
package com.valvonix.partners

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import com.valvonix.partners.app.initializer.MainInitializer
import com.valvonix.partners.coordinator.AppCoordinator
import com.valvonix.uikit.design_system.theme.AppTheme

class MainActivity : AppCompatActivity() {

    private lateinit var vm: MainActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val initializer = AppInitializer.getInstance(this)
        // Runs before setContent, so MainInitializer has already run when the coordinator's UI is
        // composed.
        initializer.initializeComponent(MainInitializer::class.java)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Must be assigned here, because onNewIntent reads vm and would fail on an uninitialized
        // lateinit.
        vm = ViewModelProvider(this).get(MainActivityVM::class.java)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            ),
            navigationBarStyle = SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb()
            )
        )

        setContent {
            AppTheme {
                // start() returns a composable function, which the trailing () invokes right away.
                AppCoordinator(
                    this@MainActivity,
                    intent,
                ).start()()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the state's current value, so the callback set at that moment receives the intent.
        vm.uiState.value.onNewIntent.invoke(intent)
    }
}
