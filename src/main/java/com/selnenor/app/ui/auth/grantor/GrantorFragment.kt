/*
 * Runs an authorization flow started by the Uri in data, showing one page at a time in flContainer
 * according to authStep: info, connecting, success or fail. Each page callback sets authStep and
 * authResult, then calls showPage, which destroys the old page and builds a new one. Preconditions
 * are checked when the view is created and again on retry. The outcome goes back to the caller as
 * an ACTION_VIEW intent to the callbackscheme query value, with the result JSON in a "data"
 * parameter, and the activity then finishes.
 */
package com.selnenor.app.ui.auth.grantor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resource.setVisibleOrGone
import app.util.JsonUtil
import com.selnenor.android.runtime.app.AppState
import com.selnenor.app.databinding.FragmentAuthGrantorBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.auth.grantor.bean.AuthResultBean
import com.selnenor.app.ui.auth.grantor.page.BaseGrantPage
import com.selnenor.app.ui.auth.grantor.page.GrantorConnectPage
import com.selnenor.app.ui.auth.grantor.page.GrantorFailPage
import com.selnenor.app.ui.auth.grantor.page.GrantorInfoPage
import com.selnenor.app.ui.auth.grantor.page.GrantorSuccessPage
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.main.MainTabActivity
import decoration.DebouncedClickListener

class GrantorFragment : BaseFragment() {
    /**
     * Kept so the page can be destroyed when it is replaced and when the fragment is destroyed.
     */
    private var currentPage: BaseGrantPage? = null
    // 0 信息页, 1 连接中, 2 成功, 3 失败
    private var authStep = 0
    /**
     * Null means no outcome yet, which returnResult reports as -100 "user canceled".
     */
    private var authResult: AuthResultBean? = null
    /**
     * The launching Uri; its query parameters supply callbackscheme and redirect_uri, and the
     * whole Uri is passed to the connect page.
     */
    var data: Uri? = null
    private var binding: FragmentAuthGrantorBinding? = null

    companion object {
        const val KEY_BUNDLE_CALLBACK = "callbackscheme"
    }

    override fun buildContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        val binding = FragmentAuthGrantorBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A parse failure is swallowed, leaving data as it was.
            runCatching {
                data = Uri.parse(it.getString("key_data") ?: "")
            }
        }
    }

    override fun onCreateView(root: View) {
        // Without a Uri there is nothing to authorize or answer, so the host activity is closed.
        val data = this.data ?: run {
            activity?.finish()
            return
        }

        binding?.ivClose?.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                returnResult(data)
                activity?.finish()
            }
        })

        // A false result means checkAuthPrecondition has already shown the fail page or returned a
        // result, so no page is shown here.
        if (checkAuthPrecondition(data)) {
            showPage(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentPage?.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("key_data", data.toString())
    }

    /**
     * 返回授权结果给调用方
     */
    private fun returnResult(data: Uri) {
        val act = activity ?: return
        val json = JsonUtil.toJson(
            authResult ?: AuthResultBean(-100, "user canceled")
        )
        val callbackscheme = data.getQueryParameter(KEY_BUNDLE_CALLBACK)
        // A granted code goes back only to the redirect_uri that the exchange checked against the client.
        if (authResult?.data != null && callbackscheme != data.getQueryParameter("redirect_uri")) {
            act.finish()
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The result JSON is URL-encoded so it can sit in a single query value after "?data=".
        intent.data = Uri.parse(callbackscheme + "?data=" + Uri.encode(json))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // If launching fails, the error is ignored and the activity still finishes.
        runCatching {
            act.startActivity(intent)
        }
        act.finish()
    }

    private fun showPage(data: Uri) {
        val binding = binding ?: return
        if (activity == null) return

        binding.ivClose.setVisibleOrGone {
            authStep == 3
        }

        // 每次创建新页面
        val page = createPageForStep(data)

        // The old page is destroyed before its view is removed, so it never outlives the
        // container.
        currentPage?.destroy()
        binding.flContainer.removeAllViews()
        currentPage = page
        binding.flContainer.addView(page)
    }

    /**
     * 根据当前步骤创建页面
     */
    private fun createPageForStep(data: Uri): BaseGrantPage {
        // Any step other than 1 to 3 falls back to the info page.
        return when (authStep) {
            1 -> createConnectPage(data)
            2 -> createSuccessPage(data)
            3 -> createFailPage(data)
            else -> createInfoPage(data)
        }
    }

    private fun createInfoPage(data: Uri): BaseGrantPage {
        return GrantorInfoPage(requireContext()).apply {
            // Setting step 1 makes showPage build a connect page, which starts connecting as soon
            // as it is created.
            onAuth = {
                authStep = 1
                showPage(data)
            }
            onCancel = {
                authResult = AuthResultBean(it.errorCode, it.errorMsg ?: "")
                returnResult(data)
            }
        }
    }

    private fun createFailPage(data: Uri): BaseGrantPage {
        return GrantorFailPage(requireContext()).apply {
            updateData(authResult?.msg ?: "")
            // A retry runs the preconditions again, and if they pass, the flow restarts from the
            // info page.
            onReAuth = {
                if (checkAuthPrecondition(data)) {
                    authStep = 0
                    showPage(data)
                }
            }
        }
    }

    private fun createConnectPage(data: Uri): BaseGrantPage {
        return GrantorConnectPage(requireContext()).apply {
            // On success the AuthBean is stored with code 0; on failure the error becomes the
            // message shown on the fail page.
            connect(data, {
                authStep = 2
                authResult = AuthResultBean(0, data = it)
                showPage(data)
            }, {
                authStep = 3
                authResult = AuthResultBean(it.errorCode, it.errorMsg ?: "")
                showPage(data)
            })
        }
    }

    private fun createSuccessPage(data: Uri): BaseGrantPage {
        return GrantorSuccessPage(requireContext()).apply {
            onClose = {
                returnResult(data)
            }
        }
    }

    /**
     * 校验前置条件：主账号 + 主页面存活
     */
    private fun checkAuthPrecondition(data: Uri): Boolean {
        // A nonzero parentId marks a sub-account; the fail page shows -102 and leaves the close
        // button as the way out.
        if (UserManager.instance.userInfo.parentId != 0) {
            authResult = AuthResultBean(-102, "Sub-accounts do not support")
            authStep = 3
            showPage(data)
            return false
        }

        if (!AppState.getInstance().isActivityAlive(MainTabActivity::class.java)) {
            // When the main tab activity is not alive, the caller gets -100 if logged in and -101
            // if not, and returnResult finishes the activity.
            authResult = if (UserManager.instance.isLogin()) {
                AuthResultBean(-100, "user canceled")
            } else {
                AuthResultBean(-101, "user no login")
            }
            returnResult(data)
            return false
        }

        return true
    }
}
