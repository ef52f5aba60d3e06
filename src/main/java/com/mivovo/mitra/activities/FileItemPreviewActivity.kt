/*
 * Previews a file in a WebView, using the same settings as FileItemActivity, and adds handling for
 * documents that download. For type "doc", any download the page starts is queued with the system
 * DownloadManager into the public Downloads folder. A dialog that cannot be cancelled then reports
 * the download and closes the screen when OK is tapped. For type "pdf", downloads are handed to
 * another app through ACTION_VIEW and the screen finishes, and any other type simply loads the
 * "url" extra. Setup errors are logged under the tag POSTS, and the back key steps back through
 * WebView history before leaving.
 */
package com.mivovo.mitra.activities

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.mivovo.mitra.databinding.ActivityFileItemBinding

class FileItemPreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFileItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFileItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val webView: WebView = binding.webView

        initWebView(webView)

    }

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

            // A WebViewClient keeps page navigation inside this WebView, so links do not open an
            // external browser.
            webView.setWebViewClient(WebViewClient())

            val url = if (this.intent.getStringExtra("type") == "pdf")
                "https://docs.google.com/viewer?url=${intent.getStringExtra("url")}"
            else
                intent.getStringExtra("url").toString()

            webView.getSettings().setJavaScriptEnabled(true)
            webView.loadUrl(intent.getStringExtra("url").toString())

            if (this.intent.getStringExtra("type") == "pdf") {
               webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                   try {
                       // finish runs only if an app accepted the ACTION_VIEW intent, because a
                       // thrown exception skips it and leaves the preview open.
                       startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                       finish()
                   } catch (ex: java.lang.Exception) {
                       ex.printStackTrace()
                   }
               }
           } else if(this.intent.getStringExtra("type") == "doc") {
                // Runs when the loaded page starts a download. The url, userAgent,
                // contentDisposition and mimetype parameters describe that download, not the
                // intent extras.
                webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                    val request = DownloadManager.Request(Uri.parse(url))
                    request.setMimeType(mimetype)
                    // The WebView's cookies for this address and its user agent are copied onto
                    // the request so the DownloadManager fetch carries the same session as the
                    // page. getCookie may return null when no cookies are stored.
                    val cookies: String? = CookieManager.getInstance().getCookie(url)
                    request.addRequestHeader("cookie", cookies)
                    request.addRequestHeader("User-Agent", userAgent)
                    request.setDescription("Downloading File...")
                    // guessFileName builds a name from the Content-Disposition header, the URL
                    // path and the MIME type, and the same result serves as both the notification
                    // title and the saved file name.
                    request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                    request.allowScanningByMediaScanner()
                    // The notification stays visible during the download and after it completes,
                    // so the user can still open the file after this screen has closed.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, contentDisposition, mimetype)
                    )
                    val dm: DownloadManager =
                        getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    // enqueue only queues the download and returns at once, and the system service
                    // continues the transfer after this activity finishes.
                    dm.enqueue(request)

                    val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
                    dialog.setTitle("Preview")
                    // Because the dialog cannot be cancelled, OK is the only way out, and OK also
                    // finishes the activity.
                    dialog.setCancelable(false)
                    dialog.setMessage("Downloading File...")
                    dialog.setPositiveButton(
                        "OK"
                    ) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }
                    dialog.show()
                }
            } else {
               webView.loadUrl(intent.getStringExtra("url").toString())
           }

        } catch (e: Exception) {
            Log.e(
                "POSTS",
                "Error configuring web view:\n" + e.stackTrace
            )
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed only while the WebView has history to return to; otherwise the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        // Otherwise defer to system default behavior.
        return super.onKeyDown(keyCode, event)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
