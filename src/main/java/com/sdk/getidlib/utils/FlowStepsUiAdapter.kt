/*
 * Updates a four-step progress indicator held in a LayoutFlowStepsBinding to reflect the current
 * step number. setCurrentStep is the only public entry point. It first gives the current step's
 * circle the done background and white text, then marks every earlier step with a check
 * background, an empty label and a done divider. Nothing is reset, so styling applied by an
 * earlier call stays on the same binding.
 */
package com.sdk.getidlib.utils

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.sdk.getidlib.R
import com.sdk.getidlib.databinding.LayoutFlowStepsBinding

class FlowStepsUiAdapter {

    companion object {
        /**
         * Only steps 1 to 4 change anything here, and any other value leaves the binding
         * untouched.
         */
        private fun setActiveStep(
            stepsBinding: LayoutFlowStepsBinding,
            context: Context?,
            step: Int
        ) {
            // A null context skips all styling, because the color and drawables are loaded through
            // it.
            context?.apply {
                val pageTextColorDone =
                    ContextCompat.getColor(context, R.color.whiteColor)

                when (step) {
                    1 -> {
                        stepsBinding.tvStep1.background =
                            AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                        stepsBinding.tvStep1.setTextColor(pageTextColorDone)
                    }

                    2 -> {
                        stepsBinding.tvStep2.background =
                            AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                        stepsBinding.tvStep2.setTextColor(pageTextColorDone)
                    }

                    3 -> {
                        stepsBinding.tvStep3.background =
                            AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                        stepsBinding.tvStep3.setTextColor(pageTextColorDone)
                    }

                    4 -> {
                        stepsBinding.tvStep4.background =
                            AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                        stepsBinding.tvStep4.setTextColor(pageTextColorDone)
                    }
                }
            }
        }

        private fun setStepDone(
            stepsBinding: LayoutFlowStepsBinding,
            context: Context?,
            step: Int
        ) {
            context?.apply {
                // The nested checks mark steps 1 through step-1 as completed. For example, step 3
                // checks circles 1 and 2 and dividers 1 and 2. Step 1 or lower changes nothing,
                // and any value above 4 behaves like 4.
                if (step > 1) {
                    // Clearing the number leaves only the check background visible in the circle.
                    stepsBinding.tvStep1.text = ""
                    stepsBinding.tvStep1.background =
                        AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_check)
                    stepsBinding.ivDivider1.setImageResource(R.drawable.sdk_step_divider_done)
                    if (step > 2) {
                        stepsBinding.tvStep2.text = ""
                        stepsBinding.tvStep2.background =
                            AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_check)
                        stepsBinding.ivDivider2.setImageResource(R.drawable.sdk_step_divider_done)
                        if (step > 3) {
                            stepsBinding.tvStep3.text = ""
                            stepsBinding.tvStep3.background =
                                AppCompatResources.getDrawable(
                                    context,
                                    R.drawable.sdk_step_circle_check
                                )
                            stepsBinding.ivDivider3.setImageResource(R.drawable.sdk_step_divider_done)
                        }
                    }
                }
            }
        }

        /**
         * The active pass styles only circle N and the completed pass styles only circles before
         * N, so for a given step their order does not change the result.
         */
        fun setCurrentStep(
            stepsBinding: LayoutFlowStepsBinding,
            context: Context?,
            step: Int
        ) {
            setActiveStep(stepsBinding, context, step)
            setStepDone(stepsBinding, context, step)
        }
    }
}
