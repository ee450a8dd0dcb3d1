/*
 * Builds one swipeable page per tutorial entry. Each holder rebuilds its content column from the
 * page's chapters: a thin divider sits between chapters, then comes a centred title and one text
 * view per paragraph, with spans marked by double asterisks rendered bold. Taps on the outer area
 * or the close button run the dismiss callback that the adapter passes down, while the inner card
 * consumes its own taps. Each page shows its 1-based number over the total page count.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.databinding.AdapterBetGroupTutorialDialogBinding

class BetGroupTutorialAdapter(
    private val dataList: List<BetGroupTutorialDialogData>,
    private val onDismiss: () -> Unit
) : RecyclerView.Adapter<BetGroupTutorialAdapter.BetGroupTutorialHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetGroupTutorialHolder {
        val binding = AdapterBetGroupTutorialDialogBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        // itemCount is read when the holder is created. Because dataList is fixed for the
        // adapter's life, this value stays the page total for every holder.
        return BetGroupTutorialHolder(binding, onDismiss, itemCount)
    }

    override fun onBindViewHolder(holder: BetGroupTutorialHolder, position: Int) {
        // Page numbers are 1-based, so position 0 of three pages shows as 1/3.
        holder.bind(dataList[position], position + 1)
        holder.itemView.requestLayout() // This forces a resize/ layout refresh
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    class BetGroupTutorialHolder(
        val binding: AdapterBetGroupTutorialDialogBinding,
        private val onDismiss: () -> Unit,
        private val pageCount: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BetGroupTutorialDialogData, page: Int) {

            binding.dialogContainerCl.setOnClickListener {
                onDismiss.invoke()
            }
            binding.closeBtn.setOnClickListener {
                onDismiss.invoke()
            }
            // Setting a listener makes the inner container clickable, so it takes the tap and the
            // outer container's dismiss listener never sees taps inside the card.
            binding.innerContainerCl.setOnClickListener { }
            binding.titleTv.text = data.dialogTitle
            // The views are built by hand on every bind, so a recycled holder must drop the
            // previous page's views first or it would show both pages' chapters.
            binding.contentLl.removeAllViews()
            // A null chapter list leaves the column empty, and only the title and page number
            // show.
            data.chapter?.forEachIndexed { index, chapter ->
                if (index != 0) {
                    val inflater = View(binding.root.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            2
                        )
                        setBackgroundColor(
                            resources.getColor(
                                R.color.challenge_background_color,
                                binding.root.context.theme
                            )
                        )
                    }
                    binding.contentLl.addView(inflater)
                }
                val titleTv = TextView(binding.root.context).apply {
                    setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                    isSingleLine = false
                    // A missing title still adds an empty text view, which keeps its bottom
                    // padding.
                    text = chapter.title?.value ?: ""
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.font_size_medium).toFloat()
                    )
                    // The padding is 10 raw pixels and is not scaled by screen density.
                    val paddingBottom = 10
                    setPadding(0, 0, 0, paddingBottom)
                    if (chapter.title?.isBold == true) {
                        setTypeface(null, Typeface.BOLD)
                    }
                }
                binding.contentLl.addView(titleTv)

                chapter.paragraph?.forEach { paragraph ->
                    val paragraphTv = TextView(binding.root.context).apply {
                        isSingleLine = false
                        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        // Each "**text**" pair becomes bold HTML
                        val processedText =
                            paragraph.value?.replace(Regex("\\*\\*(.*?)\\*\\*"), "<b>\$1</b>") ?: ""
                        text = HtmlCompat.fromHtml(processedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.font_size_small).toFloat()
                        )
                        val paddingBottom = 10
                        setPadding(0, 0, 0, paddingBottom)
                    }
                    binding.contentLl.addView(paragraphTv)
                }
            }
            binding.contentLl.requestLayout()
            // Shows, for example, 2/5 for the second of five pages.
            binding.pageTv.text = "$page/$pageCount"
        }
    }
}
