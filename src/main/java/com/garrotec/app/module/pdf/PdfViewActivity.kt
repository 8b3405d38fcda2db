/*
 * Opens a PDF from a URL given in the intent, under a title from the intent. A loading view is
 * shown from a stub while the PDF loads. It is hidden when the PDF view reports a page change.
 */
package com.garrotec.app.module.pdf

import android.view.View
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPdfViewBinding
import com.garrotec.app.widget.PDFView

class PdfViewActivity : BaseCoreActivity<LayoutPdfViewBinding>() {

  private var title = ""
  private var url = ""
  private var loadingView: View? = null

  override fun onPreInit() {
    super.onPreInit()
    title = intent.getStringExtra("title") ?: ""
    url = intent.getStringExtra("url") ?: ""
  }

  override fun initData() {
    titleView.text = title
    // With an empty URL, only the title is set. No loading view or listener is set up.
    if (url.isEmpty()) return
    loadPdf()
    binding.pdfView.setOnPageChangedListener(object : PDFView.OnPageChangedListener {
      override fun onPageChanged(page: Int, pageCount: Int) {
        hideLoading()
      }
    })
  }

  private fun loadPdf() {
    showLoading()
    binding.pdfView.showPdfFromUrl(url)
  }

  private fun showLoading() {
    if (loadingView == null) {
      // Inflating the stub makes it visible, so the first call needs no visibility change.
      loadingView = binding.loading.inflate()
    } else {
      loadingView?.visibility = View.VISIBLE
    }
  }

  private fun hideLoading() {
    if (loadingView == null) {
      loadingView = binding.loading.inflate()
    } else {
      loadingView?.visibility = View.GONE
    }
  }
}
