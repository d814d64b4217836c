/*
 * Shows the subject categories list, registered under an ARouter path. initView wires the
 * RecyclerView to a lazily built adapter and the retry action. initData observes the view model's
 * categories, and the first onResume starts the load. Each emitted list hides the loading and
 * failure views, then fills the adapter or, when empty, shows the failure view. getBinding returns
 * FragmentSubjectListBinding typed as ViewBinding, so each use casts it back.
 */
package com.quavafen.callmodule.subject.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callmodule.databinding.FragmentSubjectListBinding
import com.quavafen.callmodule.subject.adapter.SubjectAdapter
import com.quavafen.callmodule.subject.vm.SubjectListViewModel
import com.quavafen.callmodule.ui.view.LoadFailView
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.fragment.AbstractFragment

@Route(path = "/callshow/SubjectListFragment")
class SubjectListFrag : AbstractFragment<ViewBinding>() {

    private val viewModelLazy = viewModels<SubjectListViewModel>()

    /**
     * Makes onResume start a load only once per fragment instance, not on every return to the
     * foreground.
     */
    private var firstResume = true

    /**
     * Built on first access without locking; the shown reads happen in initView and the observer,
     * both on the main thread.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        SubjectAdapter().also {

            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }


            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    private val viewModel get() = viewModelLazy.value.also {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private val adapter get() = adapterLazy.value.also {

        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentSubjectListBinding.inflate(inflater).also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    override fun initData() {
        // Scoped to viewLifecycleOwner, so emissions stop once the view is destroyed and the
        // binding is not touched afterwards.
        viewModel.categories.observe(viewLifecycleOwner) {
            (binding as FragmentSubjectListBinding).run {
                loadingView.hide()
                loadFailView.hide()
                // An empty list counts as a failure: the adapter keeps whatever rows it had, and
                // the failure view is shown over them.
                if (it.isNotEmpty()) {
                    adapter.setData(it)
                } else {
                    loadFailView.show()
                }
            }
        }
    }

    override fun initView() {
        (binding as FragmentSubjectListBinding).run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // This is the first read of adapter, so the SubjectAdapter is created here.
            recyclerView.adapter = adapter
            loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
                override fun onRefresh() {
                    reload()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so a second resume skips the request even if the
        // first one is still running.
        if (firstResume) {
            firstResume = false
            loadSubjects()
        }

        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun loadSubjects() {
        (binding as FragmentSubjectListBinding).run {
            // The loading view is shown before the request, and it stays until the observer hides
            // it on the next emission.
            loadingView.show(StringDecryptor.decrypt("yLmW0IuO3IieGAMd"))
            viewModel.loadSubjectList()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    private fun reload() {
        (binding as FragmentSubjectListBinding).loadFailView.hide()
        loadSubjects()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
