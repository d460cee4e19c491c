/*
 * A screen for a logged-in user to edit a gender value (0, 1 or 2) and a list of preferred tags,
 * then save them through the view model and close once the update is reported. initData asks the
 * view model to load the current settings, and observers redraw the tag list and gender selection
 * whenever that LiveData changes. Every edit calls updateSaveBtnState, which styles the save
 * button by comparing the edits with the loaded baseInfo. The save click runs the same comparison
 * again and sends the update only when it passes.
 */
package com.jalvilia.page.readPreferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseViewModelActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalvilia.net.response.ReadPreferenceResp
import com.jalvilia.net.response.ReadPreferenceResp.TagOption
import com.jalvilia.welnera.databinding.ActivityReadPreferenceBinding
import com.jalvilia.util.LoginUtil
import com.pointsculture.finovel.R
import com.lxj.xpopup.XPopup

class ReadPreferenceInfoActivity : BaseViewModelActivity<ReadPreferenceInfoViewModel, ActivityReadPreferenceBinding>() {
    override fun initData() {
        mViewModel.getReadPreferenceInfo()
        updateSaveBtnState()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        // -1 matches none of the three gender options until the sexInt observer supplies a real
        // value.
        binding?.selectedLanguage = -1
        binding.titleLeftImage?.setOnClickListener {
            finish()
        }

        binding.languageTextOne?.setOnClickListener {
            mViewModel.sexInt.value = 1
            updateSaveBtnState()
        }
        binding.languageTextTwo?.setOnClickListener {
            mViewModel.sexInt.value = 2
            updateSaveBtnState()
        }
        binding.languageTextZero?.setOnClickListener {
            mViewModel.sexInt.value = 0
            updateSaveBtnState()
        }

        binding.rv.setup {
            addType<ReadPreferenceResp.TagOption> { R.layout.item_read_preference }
            onClick(R.id.root) {
                // tagId 0 marks the placeholder "add" item that the observer puts first in the
                // list; any other id is a selected tag.
                when (getModel<ReadPreferenceResp.TagOption>().tagId) {
                    0 -> {
                        //add tag
                        XPopup.Builder(this@ReadPreferenceInfoActivity)
                            .asCustom(SelectReadTagDialog(this@ReadPreferenceInfoActivity,
                                mViewModel.vmAllTag.value!!,
                                mViewModel.vmSelectedTag.value!!) {
                                    mViewModel.vmSelectedTag.value = it
                                    updateSaveBtnState()
                                }).show()
                    }
                    else -> {
                        //remove tag
                        mViewModel.vmSelectedTag.value?.removeAt(modelPosition - 1)
                        // removeAt changes the list in place without notifying anyone, so the list
                        // is assigned back to fire the observer, which rebuilds the adapter and
                        // the button state.
                        mViewModel.vmSelectedTag.value = mViewModel.vmSelectedTag.value
                    }
                }
            }
        }

        binding.rv
            .layoutManager = FlexboxLayoutManager(this)

        binding.saveButton.setOnClickListener {
            // Stops the save when nothing changed or the data is incomplete.
            if (dateChangeSaveBtnState().not()) return@setOnClickListener
            mViewModel.updateReadPreferenceInfoConfig(getSelectTagsId(), mViewModel.sexInt.value.toString())
        }
    }



    @SuppressLint("NotifyDataSetChanged")
    override fun observe() {
        mViewModel.vmSelectedTag.observe(this) {
            val selected = ArrayList<ReadPreferenceResp.TagOption>()
            // The placeholder is rebuilt on each change, so the tags shown always start at adapter
            // position 1.
            selected.add(ReadPreferenceResp.TagOption(0, ""))
            selected.addAll(it)
            binding.rv.setModels(selected)
            updateSaveBtnState()
        }
        mViewModel.sexInt.observe(this) {
            binding?.selectedLanguage = it
        }
        mViewModel.vmUpdate.observe(this){
            finish()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateSaveBtnState() {
        // Highlights the button only when a save would pass the same check as the click handler.
        if (dateChangeSaveBtnState()) {
            binding.saveButton?.setBackground(resources.getDrawable(R.drawable.bg_save_btn))
            binding.saveButton?.setTextColor(resources.getColor(com.belsavan.easyad.R.color.white))
        } else {
            binding.saveButton?.setBackground(resources.getDrawable(R.drawable.bg_unsave_btn))
            binding.saveButton?.setTextColor(resources.getColor(com.belsavan.easyad.R.color.color_888888))
        }

    }

    /**
     * Returns true only if tags are loaded, at least one tag is selected, gender is 0, 1 or 2, and
     * the gender or tags differ from baseInfo. It expects vmSelectedTag to hold a list.
     */
    private fun dateChangeSaveBtnState() : Boolean{
        if (mViewModel.vmAllTag.value.isNullOrEmpty()) return false
        if (mViewModel.vmSelectedTag.value!!.size < 1) return false
        if (mViewModel.sexInt.value != 0 && mViewModel.sexInt.value != 1 && mViewModel.sexInt.value != 2) return false


        if (mViewModel.sexInt.value != mViewModel.baseInfo.sex ||
            isDiff(mViewModel.vmSelectedTag.value!!, mViewModel.baseInfo.tags)
        ) {
            return true
        }
        return false
    }

    /**
     * Compares by tagId. Lists of different sizes differ. Any list1 id missing from list2 differs.
     * Then only the entries of list2 marked isSelect must appear in list1. For example, [3,4]
     * against [3,5] returns true in the first loop, and [3,5] against [5,3] returns false.
     */
    private fun isDiff(
        list1: List<TagOption>,
        list2: List<TagOption>,
    ): Boolean {
        if (list1.size != list2.size) {
            return true
        } else {

            for (item in list1) {
                var contains = false
                if (list2.isNotEmpty()) {
                    for (tag in list2) {
                        if (tag.tagId == item.tagId) {
                            contains = true
                            break
                        }
                    }
                }

                if (!contains) {
                    return true
                }
            }

            val selectedDate = arrayListOf<TagOption>()
            for (item in list2) {
                if (item.isSelect) {
                    selectedDate.add(item)
                }
            }

            for (item in selectedDate) {
                var contains = false
                if (list1.isNotEmpty()) {
                    for (tag in list1) {
                        if (tag.tagId == item.tagId) {
                            contains = true
                            break
                        }
                    }
                }

                if (!contains) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Joins the selected ids with commas and drops the trailing one, so [3,5] gives "3,5" and an
     * empty selection gives "".
     */
    private fun getSelectTagsId(): String {
        var s = ""
        for (item in mViewModel.vmSelectedTag.value!!) {
            s += (item.tagId.toString() + ",")
        }
        if (s.isEmpty()) return ""
        return s.substring(0, s.length - 1)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_read_preference
    }

    override fun getViewModelClass(): Class<ReadPreferenceInfoViewModel> {
        return ReadPreferenceInfoViewModel::class.java
    }



    companion object {
        fun open(context: Context) {
            // When the user is not logged in, nothing is opened and the call does nothing.
            if (LoginUtil.isLogin(context))
                context.startActivity(Intent(context, ReadPreferenceInfoActivity::class.java))
        }
    }
}
