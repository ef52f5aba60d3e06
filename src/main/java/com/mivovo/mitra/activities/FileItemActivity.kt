/*
 * Displays a web page or document in a WebView, taking its address and kind from the "url" and
 * "type" intent extras. onCreate inflates the layout and hands the WebView to initWebView.
 * initWebView turns on JavaScript and storage, fixes zoom and viewport behaviour, and loads the
 * address. For type "pdf" it also attaches a download listener that hands any download to another
 * app through ACTION_VIEW and then closes this screen. Any exception during setup is logged under
 * the tag POSTS rather than crashing. The back key first steps back through the WebView's own
 * history, while the action bar's up arrow leaves the screen.
 */
package com.mivovo.mitra.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.mivovo.mitra.databinding.ActivityFileItemBinding

class FileItemActivity : AppCompatActivity() {
    lateinit var binding: ActivityFileItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFileItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val webView: WebView = binding.webView

        initWebView(webView)

    }

    /**
     * Settings and the WebViewClient are applied before loadUrl so the first page already uses
     * them, and setting a WebViewClient keeps link navigation inside this WebView instead of
     * opening an external browser.
     */
    private fun initWebView(
        webView: WebView
    ) {

        try {

            var settings = webView.settings
            settings.setJavaScriptCanOpenWindowsAutomatically(true)
            settings.setSupportMultipleWindows(true)
            settings.setBuiltInZoomControls(false)
            settings.setJavaScriptEnabled(true)
            settings.setDatabaseEnabled(true)
            settings.setDomStorageEnabled(true)
            settings.setGeolocationEnabled(true)
            settings.setSaveFormData(false)
            settings.setSavePassword(false)
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            settings.setUseWideViewPort(true)
            settings.setPluginState(WebSettings.PluginState.ON)
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setGeolocationEnabled(true);

            webView.setWebViewClient(WebViewClient())

            val url = if (this.intent.getStringExtra("type") == "pdf")
                "https://docs.google.com/viewer?url=${intent.getStringExtra("url")}"
            else
                intent.getStringExtra("url").toString()

            webView.getSettings().setJavaScriptEnabled(true)
            webView.loadUrl(intent.getStringExtra("url").toString())

            if (this.intent.getStringExtra("type") == "pdf") {
               // The listener fires when the loaded page starts a file download, and its url
               // parameter is the address of that download rather than the intent extra.
               webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                   try {
                       startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                       // finish runs only if startActivity did not throw, for example with
                       // ActivityNotFoundException when no installed app handles the address, so a
                       // failed hand-off leaves this screen open.
                       finish()
                   } catch (ex: java.lang.Exception) {
                       ex.printStackTrace()
                   }
               }
           } else {
               webView.loadUrl(intent.getStringExtra("url").toString())
           }

        } catch (e: Exception) {
            Log.e(
                "POSTS",
                "Error configuring web view:\n" + Log.getStackTraceString(e)
            )
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the key while the WebView has history; for example, after following two links,
        // two presses step back through those pages before the activity can close.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        // Otherwise defer to system default behavior.
        return super.onKeyDown(keyCode, event)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
