/*
 * Runs a multiple-choice English level quiz of forty built-in questions, each with four options,
 * and passes the number of correct answers to a result screen. onViewCreated sets up the
 * listeners, fills the questions list and shows the first question. Every navigation or answer tap
 * then goes through showQuestion, which redraws the whole screen from questions and currentIndex.
 * The chosen answer lives only in each option's isSelected flag, so moving back and forth brings
 * back earlier choices. Reaching the last index opens a blurred confirm dialog, whose next button
 * scores the answers and navigates on; confirmDialog holds that dialog so it can be replaced or
 * dismissed with the view.
 */
package com.brinotix.utranslate.learning.content.level_of_english

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import com.brinotix.utranslate.R
import com.brinotix.utranslate.databinding.FragmentLevelOfEnglishQuestionsBinding
import base.viewBinding
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import app.ads2.AdManager

/**
 * All quiz state is held in fields of this instance, which can outlive its view, so onViewCreated
 * rebuilds the question list each time a view is created.
 */
class LevelQuestionsFragment :
    BaseBindingFragment(R.layout.fragment_level_of_english_questions) {
    /**
     * Typed access to the quiz layout's views through the base viewBinding delegate; every method
     * below that touches binding, including the public selectAnswer and showQuestion, must run
     * only while the view exists.
     */
    val binding by viewBinding(FragmentLevelOfEnglishQuestionsBinding::bind)

    /** The answer slots A to D, as the Answer*ClickHandler callbacks name them. */
    enum class AnswerSlot { ANSWER_A, ANSWER_B, ANSWER_C, ANSWER_D }

    /** The slot (0..3) the Answer*ClickHandler callbacks chose last. */
    @JvmField
    var selectedAnswerIndex = -1

    /** Makes [slot] the only selected answer of the current question and redraws it. */
    fun selectAnswer(slot: AnswerSlot) {
        // Each option's flag becomes whether its index equals the slot's ordinal, so exactly one
        // option ends up selected: for ANSWER_C, ordinal 2, option 2 becomes true and options 0, 1
        // and 3 become false.
        questions[currentIndex].options.forEachIndexed { i, option -> option.isSelected = i == slot.ordinal }
        // The icons take the 1-based number, so ordinal 2 becomes 3 and lands in the C branch of
        // updateOptionIcons.
        updateOptionIcons(slot.ordinal + 1)
        // Redrawing the current question repaints backgrounds and icons from the flags just set;
        // on the last question this also opens the confirm dialog again.
        showQuestion(currentIndex)
    }

    /**
     * The static helper gives outside callers a way into the private highlightFirstOption. It
     * paints only backgrounds and leaves the icons and the stored isSelected flags alone, so a
     * later showQuestion redraws everything from the flags.
     */
    companion object {
        /** Draws [chosen] as selected and the other three as not. */
        @JvmStatic
        fun highlightAnswer(fragment: LevelQuestionsFragment, chosen: TextView, b: TextView, c: TextView, d: TextView) =
            fragment.highlightFirstOption(chosen, b, c, d)
    }
    /**
     * The quiz in display order, filled in onViewCreated; each Question's options carry the user's
     * choice in isSelected, which showQuestion, the answer handlers and the scoring all read or
     * write.
     */
    private val questions = mutableListOf<Question>()
    /**
     * Index into questions of the question now shown; it stays within 0 to questions.size - 1
     * because showQuestion disables Previous and Next at either end.
     */
    private var currentIndex = 0
    /** The shown question, for the Previous/Next handlers of the merged listeners. */
    val currentQuestion: Int get() = currentIndex
    private var selectedAnswer = -1
    /**
     * The dialog now open, if any; it is kept so a new dialog can replace it and so onDestroyView
     * can dismiss it.
     */
    private var confirmDialog: Dialog? = null
    /**
     * Redraws the screen from questions[index]. index must lie within the list, and the list needs
     * at least two questions, because the progress divides by questions.size - 1; with a single
     * question that division throws ArithmeticException.
     */
    fun showQuestion(index: Int) {
        // The dialog opens before the screen updates. It opens on every call with the last index,
        // including answer taps there, since those taps call back into this method.
        if (index == questions.size - 1) {
            showConfirmDialog()
        }
        // Stored before the views are written, so the Next and Previous handlers and the answer
        // taps act on the question now shown.
        currentIndex = index

        // A percentage by integer division over the gaps between questions: with forty questions,
        // index 0 gives 0, index 20 gives 2000 / 39 = 51 and index 39 gives 100.
        binding.progressSeekbar.progress = (currentIndex * 100) / (questions.size - 1)
        // The label is the question string resource followed by the 1-based number, so index 0
        // shows as 1.
        binding.questionText.text = getString(R.string.question) + " " + (currentIndex + 1)
        binding.ofText.text = getString(R.string.of) + " " + questions.size
        // Disabling the buttons at the ends is what keeps currentIndex in range, since the Next
        // and Previous handlers add or subtract one without checking.
        binding.btnPrevious.isEnabled = currentIndex != 0
        binding.btnNext.isEnabled = currentIndex != questions.size - 1
        // Prompts are shown as written, including the padded asterisk that marks the gap and any
        // line breaks.
        binding.questionInput.text = questions[index].text
        // Options 0 to 3 are read by position, so each Question must have at least four options or
        // this indexing throws.
        binding.answerA.text = questions[index].options[0].text
        binding.answerB.text = questions[index].options[1].text
        binding.answerC.text = questions[index].options[2].text
        binding.answerD.text = questions[index].options[3].text

        // The backgrounds and the letter icons are redrawn from the stored selection here.
        updateOptionIcons(questions[index].options.indexOfFirst { it.isSelected } + 1)
        // Each background follows its own option's flag, so with no flag set all four use the
        // plain drawable.
        setOptionBackground(binding.answerA, questions[index].options[0].isSelected)
        setOptionBackground(binding.answerB, questions[index].options[1].isSelected)
        setOptionBackground(binding.answerC, questions[index].options[2].isSelected)
        setOptionBackground(binding.answerD, questions[index].options[3].isSelected)

    }

    /**
     * Changes only the background drawable; the letter icon beside the text is set separately by
     * updateOptionIcons.
     */
    private fun setOptionBackground(view: TextView, isSelected: Boolean) {
        val backgroundResId = if (isSelected) {
            R.drawable.translate_now_back_new_selected
        } else {
            R.drawable.translate_now_back_new
        }
        view.setBackgroundResource(backgroundResId)
    }

    /**
     * Paints its first argument as selected whichever view it is, which is how highlightAnswer
     * marks the chosen option; in this class it is reached only through that companion function.
     */
    private fun highlightFirstOption(
        answerA: TextView,
        answerB: TextView,
        answerC: TextView,
        answerD: TextView,
    ) {
        setOptionBackground(answerA, isSelected = true)
        setOptionBackground(answerB, isSelected = false)
        setOptionBackground(answerC, isSelected = false)
        setOptionBackground(answerD, isSelected = false)
    }

    // 1..4 stand for options A..D; any other value draws all four icons unselected
    private fun updateOptionIcons(selected: Int) {
        // Each branch sets all four left drawables, so no icon from an earlier selection survives.
        // showQuestion passes indexOfFirst + 1, which is 0 when nothing is chosen and so falls to
        // else.
        when (selected) {
            1 -> {
                // The first argument of setCompoundDrawablesWithIntrinsicBounds is the left
                // drawable; the zeros leave top, right and bottom empty.
                binding.answerA.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.option_a_selected,
                    0,
                    0,
                    0
                )
                binding.answerB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_b, 0, 0, 0)
                binding.answerC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_c, 0, 0, 0)
                binding.answerD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_d, 0, 0, 0)
            }

            2 -> {
                binding.answerA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_a, 0, 0, 0)
                binding.answerB.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.option_b_selected,
                    0,
                    0,
                    0
                )
                binding.answerC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_c, 0, 0, 0)
                binding.answerD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_d, 0, 0, 0)
            }

            3 -> {
                binding.answerA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_a, 0, 0, 0)
                binding.answerB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_b, 0, 0, 0)
                binding.answerC.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.option_c_selected,
                    0,
                    0,
                    0
                )
                binding.answerD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_d, 0, 0, 0)
            }

            4 -> {
                binding.answerA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_a, 0, 0, 0)
                binding.answerB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_b, 0, 0, 0)
                binding.answerC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_c, 0, 0, 0)
                binding.answerD.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.option_d_selected,
                    0,
                    0,
                    0
                )
            }

            else -> {
                // Reached with 0 for an unanswered question or with any value outside 1 to 4.
                binding.answerA.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_a, 0, 0, 0)
                binding.answerB.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_b, 0, 0, 0)
                binding.answerC.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_c, 0, 0, 0)
                binding.answerD.setCompoundDrawablesWithIntrinsicBounds(R.drawable.option_d, 0, 0, 0)
            }
        }
    }

    /**
     * Builds a new full-screen dialog on the AppCompat light theme on each call; requireContext
     * throws if the fragment is not attached at that moment.
     */
    private fun showConfirmDialog() {
        val dialog =
            Dialog(requireContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // A dialog from an earlier call is dismissed before the new one is stored, so repeated
        // calls on the last question leave just one dialog showing.
        confirmDialog?.dismiss()
        confirmDialog = dialog
        dialog.setContentView(R.layout.alert_confirm)
        // The transparent window background lets the blur view in alert_confirm show through
        // instead of the theme's window color.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val radius: Float = 25F
        // The !! throws if the window or its content view is missing; that content view is the
        // source the blur samples.
        val decorView: ViewGroup =
            dialog.window?.decorView?.findViewById(android.R.id.content)!!

        val viewBlur: BlurView = dialog.findViewById<View>(R.id.blur) as BlurView
        // BlurView blurs the dialog's own content view with the RenderScript blur at radius 25.
        viewBlur.setupWith(decorView, RenderScriptBlur(requireContext()))
            .setBlurRadius(radius)

        // Both button ids must exist in alert_confirm; a missing one throws a NullPointerException
        // while the dialog is being built.
        val previousBtn = dialog.findViewById<AppCompatButton>(R.id.btn_previous)!!
        val nextBtn = dialog.findViewById<AppCompatButton>(R.id.btn_next)!!

        // Previous only closes the dialog, leaving the user on the last question with all answers
        // kept.
        previousBtn.setOnClickListener {
            dialog.dismiss()
        }

        // Next closes the dialog, then scores the answers and leaves the screen.
        nextBtn.setOnClickListener {
            dialog.dismiss()

            // Counts options that are both selected and correct. The answer handlers keep at most
            // one option selected per question, so the score runs from 0 to the number of
            // questions, 40 here; three answered questions with two right give 2.
            var count = 0
            questions.forEach {
                it.options.forEach { option ->
                    if (option.isSelected && option.isCorrect) {
                        count++
                    }
                }
            }

            // The score travels under the key count, and the result screen must read it with that
            // same key.
            val bundle = bundleOf(
                "count" to count
            )
            // The action id has to belong to the current navigation destination, or the navigation
            // library throws when navigate is called.
            findNavController().navigate(
                R.id.action_levelQuestionsFragment_to_levelResultFragment,
                bundle
            )
        }

        // The dialog is shown only after both listeners are attached.
        dialog.show()
    }

    override fun onDestroyView() {
        // Dismissing here keeps an open dialog from outliving the view it was created for, and
        // clearing the field drops the reference, since the fragment instance itself can survive.
        confirmDialog?.dismiss()
        confirmDialog = null
        super.onDestroyView()
    }


    /**
     * The order matters: listeners first, then the question list, then showQuestion(0), which
     * needs the list already filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prepareView()
        // Loads a banner for the host activity into bannerHolder, using the given ad unit string.
        AdManager.INSTANCE.loadBanner(
            requireActivity(),
            binding.bannerHolder,
            "Translator2_banner_1682060356798"
        )
        // The back arrow leaves this screen without scoring or opening the dialog.
        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.adSwitch.setOnClickListener {
            openPremium()
        }

        binding.btnNext.setOnClickListener {
            // Moving forward onto the last index opens the confirm dialog through showQuestion.
            showQuestion(currentIndex + 1)
        }

        binding.btnPrevious.setOnClickListener {
            // Stepping back from the last index redraws without the dialog, since only the last
            // index opens it.
            showQuestion(currentIndex - 1)
        }

        // Each answer handler sets its own option's flag and clears the other three, keeping one
        // selection per question, then redraws; the four handlers differ only in the index they
        // mark.
        binding.answerA.setOnClickListener {
            selectedAnswer = 1
            // The icons are updated here and again in showQuestion from the stored selection,
            // which this tap sets just below.
            updateOptionIcons(1)
            questions[currentIndex].options[0].isSelected = true
            questions[currentIndex].options[1].isSelected = false
            questions[currentIndex].options[2].isSelected = false
            questions[currentIndex].options[3].isSelected = false
            showQuestion(currentIndex)
        }
        binding.answerB.setOnClickListener {
            selectedAnswer = 2
            updateOptionIcons(2)
            questions[currentIndex].options[0].isSelected = false
            questions[currentIndex].options[1].isSelected = true
            questions[currentIndex].options[2].isSelected = false
            questions[currentIndex].options[3].isSelected = false
            showQuestion(currentIndex)
        }
        binding.answerC.setOnClickListener {
            selectedAnswer = 3
            updateOptionIcons(3)
            questions[currentIndex].options[0].isSelected = false
            questions[currentIndex].options[1].isSelected = false
            questions[currentIndex].options[2].isSelected = true
            questions[currentIndex].options[3].isSelected = false
            showQuestion(currentIndex)
        }
        binding.answerD.setOnClickListener {
            selectedAnswer = 4
            updateOptionIcons(4)
            questions[currentIndex].options[0].isSelected = false
            questions[currentIndex].options[1].isSelected = false
            questions[currentIndex].options[2].isSelected = false
            questions[currentIndex].options[3].isSelected = true
            showQuestion(currentIndex)
        }


        // Clearing first matters because onViewCreated runs again whenever the view is recreated
        // while this instance and its list survive. Without it the forty questions would be added
        // a second time; the fresh Question objects also reset every earlier selection.
        questions.clear()
        // Each Question takes a prompt and four options. In every question built here exactly one
        // Option is given true as its second argument, and its position among the four varies from
        // question to question.
        val question_el = Question("It’s the    *    building in the city.",
            listOf(
                Question.Option("highest", false),
                Question.Option("fattest", false),
                Question.Option("tallest", true),
                Question.Option("greatest", false)

            )
        )
        val question_el1 =
            Question("If I were you, I’d leave earlier, so you can avoid the     *    .",
                listOf(
                    Question.Option("peak hour", false),
                    Question.Option("rush hour", true),
                    Question.Option("peak time", false),
                    Question.Option("traffic time", false)

                )
            )
        val question_e1 = Question("I’ve got all the data. Now I just need to     *     the answer.",
            listOf(
                Question.Option("make out", false),
                Question.Option("work out", true),
                Question.Option("think out", false),
                Question.Option("count out", false)

            )
        )
        val question_e2 =
            Question("She’s a police officer, so she has to wear a     *     at work.",
                listOf(
                    Question.Option("police suit", false),
                    Question.Option("uniform", true),
                    Question.Option("dress", false),
                    Question.Option("clothes", false)

                )
            )
        val question_e3 =
            Question("Fruit and vegetables are healthy. = Fruit and vegetables are     *    .",
                listOf(
                    Question.Option("benefit for you", false),
                    Question.Option("good for you", true),
                    Question.Option("healthsome", false),
                    Question.Option("good for health", false)

                )
            )
        val question_el4 =
            Question("Let’s go to a restaurant for dinner tonight = Let’s     *     tonight.",
                listOf(
                    Question.Option("eat away", false),
                    Question.Option("eat outwardly", false),
                    Question.Option("eat out", true),
                    Question.Option("eat outside", false)

                )
            )
        val question_el5 = Question("Our teacher doesn’t     *     us use mobile phones in class.",
            listOf(
                Question.Option("allow", false),
                Question.Option("let", true),
                Question.Option("make", false),
                Question.Option("forbid", false)

            )
        )
        val question_e6 =
            Question("Every time I wear something white, I     *     coffee or orange juice or something on it.",
                listOf(
                    Question.Option("spill", true),
                    Question.Option("pour", false),
                    Question.Option("drop", false),
                    Question.Option("let", false)

                )
            )
        val question_e7 =
            Question("Your father’s brother’s daughter is your     *    .",
                listOf(
                    Question.Option("cousin", true),
                    Question.Option("sister", false),
                    Question.Option("cousina", false),
                    Question.Option("niece", false)

                )
            )
        val question_e8 =
            Question("It’s a good idea, but it’s     *     that the boss will agree with you.",
                listOf(
                    Question.Option("unprobably", false),
                    Question.Option("improbably", false),
                    Question.Option("unlikely", true),
                    Question.Option("likely", false)

                )
            )
        // Multi-line prompts join their lines with \n, and the last line holds the gap.
        val question_e9 =
            Question("tired –> exhausted\n" +
                    "small –> tiny\n" +
                    "angry –>     *    ",
                listOf(
                    Question.Option("irritated", false),
                    Question.Option("vexed", false),
                    Question.Option("annoyed", false),
                    Question.Option("furious", true)

                )
            )
        val question_e10 =
            Question("Her hair isn’t completely straight – it’s slightly     *    .",
                listOf(
                    Question.Option("curl", false),
                    Question.Option("bent", false),
                    Question.Option("waved", false),
                    Question.Option("wavy", true)

                )
            )
        val question_el11 =
            Question("The weather was great – it was really     *    .",
                listOf(
                    Question.Option("sun", false),
                    Question.Option("sunny", true),
                    Question.Option("sunshine", false),
                    Question.Option("strong sun", false)

                )
            )

        val question_el12 = Question("I     *     swimming every Saturday morning.",
            listOf(
                Question.Option("play", false),
                Question.Option("do", false),
                Question.Option("go", true),
                Question.Option("play", false)

            )
        )
        val question_el13 = Question("What time do you go to     *     every day?",
            listOf(
                Question.Option("office", false),
                Question.Option("job", false),
                Question.Option("workplace", false),
                Question.Option("work", true)

            )
        )
        val question_el14 =
            Question("I love all fruit, but     *     strawberries.",
                listOf(
                    Question.Option("specially", false),
                    Question.Option("especially", true),
                    Question.Option("specifically", false),
                    Question.Option("mostly", false)

                )
            )
        val question_e15 =
            Question("What time is it?\n" + "It’s 6.15 – a     *     past six.",
                listOf(
                    Question.Option("half", false),
                    Question.Option("quarter", true),
                    Question.Option("fourth", false),
                    Question.Option("fifteen", false)

                )
            )
        val question_el16 =
            Question("At the weekend I     *     with some friends – we went for a curry, then had a couple of drinks.",
                listOf(
                    Question.Option("enjoyed", false),
                    Question.Option("went out", true),
                    Question.Option("played", false),
                    Question.Option("went for fun", false)

                )
            )
        val question_e17 =
            Question("Argh! This noise is giving me a     *    .",
                listOf(
                    Question.Option("headpain", false),
                    Question.Option("headache", true),
                    Question.Option("headhurt", false),
                    Question.Option("headouch", false)

                )
            )
        val question_e18 =
            Question("apartment –> flat\n" +
                    "elevator –> lift\n" +
                    "gasoline –>     *    ",
                listOf(
                    Question.Option("oil", false),
                    Question.Option("fuel", false),
                    Question.Option("coal", false),
                    Question.Option("petrol", true)

                )
            )
        val question_e19 =
            Question("‘Happy’ is the     *     of ‘sad’.",
                listOf(
                    Question.Option("oppositive", false),
                    Question.Option("opposed", false),
                    Question.Option("opposite", true),
                    Question.Option("oppose", false)

                )
            )
        val question_e20 =
            Question("I don’t     *     going out tonight.",
                listOf(
                    Question.Option("feel like", true),
                    Question.Option("have mood to", false),
                    Question.Option("want to", false),
                    Question.Option("like", false)

                )
            )
        val question_e21 = Question("I don’t like my job very much. I’m going to * and look for another one.",
            listOf(
                Question.Option("resign", true),
                Question.Option("finish", false),
                Question.Option("retire", false),
                Question.Option("fire", false)

            )
        )
        val question_e22 =
            Question("He’s a waiter; she’s a     *    .",
                listOf(
                    Question.Option("waitress", true),
                    Question.Option("waiteress", false),
                    Question.Option("waitree", false),
                    Question.Option("waiter", false)

                )
            )
        val question_e23 =
            Question("He studies maths at university. He’s a     *    .",
                listOf(
                    Question.Option("pupil", false),
                    Question.Option("student", true),
                    Question.Option("professor", false),
                    Question.Option("studier", false)

                )
            )
        val question_e24 =
            Question("You can’t smoke here – please     *     your cigarette.",
                listOf(
                    Question.Option("put out", true),
                    Question.Option("put up with", false),
                    Question.Option("put down", false),
                    Question.Option("put away", false)

                )
            )
        val question_e25 =
            Question("Breakfast, lunch and dinner are     *    .",
                listOf(
                    Question.Option("food", false),
                    Question.Option("foodtimes", false),
                    Question.Option("meals", true),
                    Question.Option("eatings", false)

                )
            )
        val question_e26 =
            Question("friendly –> unfriendly\n" +
                    "honest –> dishonest\n" +
                    "polite –>     *    ",
                listOf(
                    Question.Option("inpolite", false),
                    Question.Option("impolite", true),
                    Question.Option("dispolite", false),
                    Question.Option("unpolite", false)

                )
            )
        val question_e27 =
            Question("I’m a bit lost. Can you tell me how to     *     to the university?",
                listOf(
                    Question.Option("find", false),
                    Question.Option("go", false),
                    Question.Option("reach", false),
                    Question.Option("get", true)

                )
            )
        val question_e28 =
            Question("They never argue and they enjoy spending time together. = They     *    .",
                listOf(
                    Question.Option("like themselves very much", false),
                    Question.Option("relationship very good", false),
                    Question.Option("relate very well", false),
                    Question.Option("get on very well", true)

                )
            )
        val question_e29 =
            Question("Are you planning to go     *     for the weekend?",
                listOf(
                    Question.Option("away", true),
                    Question.Option("far", false),
                    Question.Option("off", false),
                    Question.Option("out", false)

                )
            )
        val question_e30 =
            Question("She doesn’t have brothers or sisters – she’s     *    .",
                listOf(
                    Question.Option("a lonely child", false),
                    Question.Option("a single child", false),
                    Question.Option("an alone child", false),
                    Question.Option("an only child", true)

                )
            )
        val question_e31 = Question(
            "I’ve been so busy all week. I don’t want to do anything at the weekend – I’ll just stay at home and     *    .",
            listOf(
                Question.Option("take it easy", true),
                Question.Option("make it easy", false),
                Question.Option("make a rest", false),
                Question.Option("have a relax", false)

            )
        )
        // This prompt has two gaps, and each option fills both, with an ellipsis between the two
        // words.
        val question_e32 =
            Question("He’s so     *    ! I’m not     *     in anything he says.",
                listOf(
                    Question.Option("bored … interested", false),
                    Question.Option("bored … interesting", false),
                    Question.Option("boring … interested", true),
                    Question.Option("boring … interesting", false)

                )
            )
        val question_e33 =
            Question("We nearly missed the plane—we were only just     *    .",
                listOf(
                    Question.Option("in time", true),
                    Question.Option("in time for", false),
                    Question.Option("timely", false),
                    Question.Option("bon time", false)

                )
            )
        val question_e34 =
            Question("imagine –> imaginative\n" +
                    "rely –> reliable\n" +
                    "ambition –>     *    ",
                listOf(
                    Question.Option("ambitiable", false),
                    Question.Option("ambitious", true),
                    Question.Option("ambitionful", false),
                    Question.Option("ambitiative", false)

                )
            )
        val question_e35 =
            Question("What size do you need: small, medium or     *    ?",
                listOf(
                    Question.Option("big", false),
                    Question.Option("huge", false),
                    Question.Option("giant", false),
                    Question.Option("large", true)

                )
            )
        val question_e36 =
            Question("Excuse me, I think you’ve     *     a mistake in our bill.?",
                listOf(
                    Question.Option("made", true),
                    Question.Option("had", false),
                    Question.Option("done", false),
                    Question.Option("given", false)

                )
            )
        val question_e37 =
            Question("Do you live in a house or     *    ?",
                listOf(
                    Question.Option("an apartment", true),
                    Question.Option("a home", false),
                    Question.Option("a building", false),
                    Question.Option("a village", false)

                )
            )
        val question_e38 =
            Question("Do you want a     *     or a return ticket?",
                listOf(
                    Question.Option("one-journey", false),
                    Question.Option("single", true),
                    Question.Option("lonely", false),
                    Question.Option("outbound", false)

                )
            )
        // The order of this list is the display order, so question_el is question 1 and
        // question_e38 is question 40.
        questions.addAll(
            listOf(
                question_el,
                question_el1,
                question_e1,
                question_e2,
                question_e3,
                question_el4,
                question_el5,
                question_e6,
                question_e7,
                question_e8,
                question_e9,
                question_e10,
                question_el11,
                question_el12,
                question_el13,
                question_el14,
                question_e15,
                question_el16,
                question_e17,
                question_e18,
                question_e19,
                question_e20,
                question_e21,
                question_e22,
                question_e23,
                question_e24,
                question_e25,
                question_e26,
                question_e27,
                question_e28,
                question_e29,
                question_e30,
                question_e31,
                question_e32,
                question_e33,
                question_e34,
                question_e35,
                question_e36,
                question_e37,
                question_e38,
            )
        )
        // Starting at index 0 also resets any currentIndex left from an earlier view of this
        // instance, and it disables Previous.
        showQuestion(0)

        // The progress bar only displays progress and swallows touches
        binding.progressSeekbar.setOnTouchListener(object : View.OnTouchListener {
            // Because every event is consumed, the value the user sees is always the one
            // showQuestion worked out from currentIndex.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }

        })

    }
}
