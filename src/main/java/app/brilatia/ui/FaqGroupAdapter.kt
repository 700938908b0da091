/*
 * Shows FAQ question and answer pairs in a RecyclerView list, where tapping a row's header expands
 * or collapses its answer. Each row's open or closed state is stored on its FaqGroupItem, so when
 * a holder is reused, bind restores that state without animation. A header tap flips the flag and
 * animates the answer's height and the arrow's rotation. Outside of a running animation, the
 * answer container is kept at WRAP_CONTENT height, so a static bind lays it out at its natural
 * size.
 */
package app.brilatia.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.app.databinding.ItemFaqGroupBinding
import com.selnenor.app.ui.brilatia.bean.FaqGroupItem

class FaqGroupAdapter(
    private val faqList: MutableList<FaqGroupItem>
) : RecyclerView.Adapter<FaqGroupAdapter.FaqViewHolder>() {

    override fun getItemCount(): Int = faqList.size

    /**
     * A null or empty argument is ignored and the current rows stay on screen. Otherwise the
     * backing list is replaced in full, null entries are dropped, and every row is redrawn.
     */
    fun updateData(newData: List<FaqGroupItem>?) {
        if (!newData.isNullOrEmpty()) {
            faqList.clear()
            faqList.addAll(newData.filterNotNull())
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = faqList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = ItemFaqGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FaqViewHolder(binding)
    }

    inner class FaqViewHolder(private val binding: ItemFaqGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on each bind, so a tap always toggles the item that is
         * bound to this holder now.
         */
        fun bind(item: FaqGroupItem) {
            binding.tvQuestion.text = item.q
            binding.tvAnswer.text = item.a
            setExpanded(item.isExpanded, animate = false)

            binding.llFaqHeader.setOnClickListener {
                toggleItem(item)
            }
        }

        private fun toggleItem(item: FaqGroupItem) {
            // The flag is changed on the shared item object, so the state is kept when the row
            // scrolls away and bind reads it back later.
            item.isExpanded = !item.isExpanded
            setExpanded(item.isExpanded, animate = true)
        }

        private fun setExpanded(expanded: Boolean, animate: Boolean) {
            if (animate) {
                animateAnswer(expanded)
                rotateArrow(expanded)
            } else {
                // Height goes back to WRAP_CONTENT because the animations leave fixed pixel
                // heights behind; after this step, visibility alone decides whether the answer
                // shows.
                val layoutParams = binding.llAnswerContainer.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.llAnswerContainer.layoutParams = layoutParams
                binding.llAnswerContainer.visibility = if (expanded) View.VISIBLE else View.GONE
                binding.ivArrow.rotation = if (expanded) 180f else 0f
            }
        }

        private fun animateAnswer(expanded: Boolean) {
            if (expanded) {
                // LUÔN ĐO TỪ ĐẦU
                binding.llAnswerContainer.visibility = View.VISIBLE
                // The container is measured at the row's exact width with no height limit, which
                // gives its natural height before layout. For example, an answer that wraps to
                // 120px makes the animator run from 0 to 120.
                binding.llAnswerContainer.measure(
                    View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = binding.llAnswerContainer.measuredHeight

                val animator = ValueAnimator.ofInt(0, targetHeight)
                animator.duration = 250
                animator.interpolator = AccelerateDecelerateInterpolator()
                // On each frame, the current value is written into the height and the params are
                // assigned back, which asks the view to lay out again.
                animator.addUpdateListener {
                    val animatedHeight = it.animatedValue as Int
                    val layoutParams = binding.llAnswerContainer.layoutParams
                    layoutParams.height = animatedHeight
                    binding.llAnswerContainer.layoutParams = layoutParams
                }
                animator.start()

            } else {
                // LUÔN ĐÓNG TỪ CHIỀU CAO HIỆN TẠI
                val startHeight = binding.llAnswerContainer.height
                val animator = ValueAnimator.ofInt(startHeight, 0)
                animator.duration = 250
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener {
                    val animatedHeight = it.animatedValue as Int
                    val layoutParams = binding.llAnswerContainer.layoutParams
                    layoutParams.height = animatedHeight
                    binding.llAnswerContainer.layoutParams = layoutParams

                    // On the final frame, where the value is 0, the view is hidden and its height
                    // is set back to WRAP_CONTENT, so the next expand or static bind measures it
                    // from scratch.
                    if (animatedHeight == 0) {
                        binding.llAnswerContainer.visibility = View.GONE
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.llAnswerContainer.layoutParams = layoutParams
                    }
                }
                animator.start()
            }
        }

        private fun rotateArrow(expanded: Boolean) {
            // 180 degrees turns the arrow to face the other way while the answer is open, and 0
            // brings it back.
            val targetRotation = if (expanded) 180f else 0f
            binding.ivArrow.animate()
                .rotation(targetRotation)
                .setDuration(250)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
    }
}
