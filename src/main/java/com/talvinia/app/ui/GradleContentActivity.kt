/*
 * Builds an HTML table of the public fields and their values for the class named by the
 * "class_path" extra, using reflection, and shows it in a WebView. If any step of building the
 * table fails, the page shows only the failure message.
 */
package com.talvinia.app.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import resources.R

class GradleContentActivity : AppCompatActivity() {

    private lateinit var tvGradleContent: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gradle_content)

        // Lấy nội dung từ Intent
        val contentClasspath = intent.getStringExtra("class_path") ?: ""

        tvGradleContent = findViewById(R.id.tvGradleContent)

        val data = try {

            StringBuilder().apply {
                append("<html><body>")
                append("<h3>BuildConfig Information</h3>")
                append("<table border='1' style='border-collapse: collapse'>")
                append("<tr><th>Field Name</th><th>Value</th></tr>")

                // A failure from forName, or from reading any single field, drops the whole table.
                // The catch branch's message text is shown instead.
                val buildConfigClass = Class.forName(contentClasspath)
                buildConfigClass.fields.forEach { field ->
                    append("<tr>")
                    append("<td>${field.name}</td>")
                    // Passing null reads static values only, so one non-static public field throws
                    // and ends the table. Class.fields also includes inherited public fields.
                    append("<td>${field.get(null)}</td>")
                    append("</tr>")
                }

                append("</table></body></html>")
            }.toString()
        }catch (e:Exception){
            "Không thể đọc thông tin BuildConfig: "+e.message
        }

        tvGradleContent.webViewClient = WebViewClient()
        // Passed as is, so a '#' or '%' in a value stays text instead of ending or escaping the page.
        tvGradleContent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
    }
}
