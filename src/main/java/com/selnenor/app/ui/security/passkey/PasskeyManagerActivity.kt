/*
 * Shows the user's passkey credentials in a pull-to-refresh list and lets them add, rename or
 * delete one. onCreate builds the views and then starts a refresh. refreshList only triggers the
 * refresh layout, and the list is loaded by the listener set in setupRecyclerView, which runs
 * fetchCredentials and then showCredentials. Every successful add, rename or delete calls
 * refreshList again, so the list always reloads through that one path. Adding goes through
 * checkAddPasskeyAllowed and then confirmAddPasskey before addPasskey calls the verifier.
 */
package com.selnenor.app.ui.security.passkey

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.list.BindingListAdapter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpaceItemDecoration
import com.selnenor.app.R
import com.selnenor.app.databinding.ActivityPasskeyManagerBinding
import com.selnenor.app.databinding.AdapterPasskeyListBinding
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.security.passkey.bean.CredentialInfoBean
import com.selnenor.app.ui.security.passkey.dialog.PasskeyAddDialog
import com.selnenor.app.ui.security.passkey.dialog.PasskeyRenameDialog
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import app.ui.passkey.PasskeyNotSupportedHelper
import app.ui.passkey.PasskeyVerifier
import app.passkey.PasskeyManager
import app.util.TimeUtils
import app.log.Toast2
import app.passkey.trace.PassKeyTraceLogger
import app.resource.setVisibleOrGone

/**
 * Screen that owns the passkey list; binding and adapter are created during onCreate and are read
 * by every other method.
 */
@NBSInstrumented
class PasskeyManagerActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view setup, so no method may run before onCreate.
     */
    lateinit var binding: ActivityPasskeyManagerBinding
    /**
     * Assigned in setupRecyclerView; the add checks read its itemCount and data, so they rely on
     * initView having run.
     */
    lateinit var adapter: BindingListAdapter<AdapterPasskeyListBinding, CredentialInfoBean>

    companion object {
        // CLEAR_TOP together with SINGLE_TOP makes Android bring an existing instance in the task
        // to the front and drop the activities above it, rather than stacking a second copy.
        fun start(context: Context) {
            val intent = Intent(context, PasskeyManagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasskeyManagerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // initView must come first because initData's refresh fills the adapter that initView
        // creates.
        initView()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        setupSubtitle()
        setupEmptyText()
        setupRecyclerView()
        binding.btnAdd.setOnClickListener { checkAddPasskeyAllowed() }
    }

    private fun initData() {
        refreshList()
    }

    /**
     * A null result is treated as an empty list, so the empty view is shown. On failure the
     * current list and visibility stay as they are; only the refresh spinner is stopped.
     */
    private fun fetchCredentials() {
        PasskeyNetworkModel.fetchAllCredentials(
            onSuccess = { data -> showCredentials(data ?: emptyList()) },
            onFail = { error ->
                Toast2.error(error.errorMsg)
                binding.refreshLayout.finishRefresh()
            }
        )
    }

    fun checkAddPasskeyAllowed() {
        // The limit dialog appears only when the list holds 11 or more entries; with exactly 10
        // the check passes.
        val limit = adapter.itemCount > 10
        if (limit) {
            showAddLimitDialog()
        } else {
            // Only one Android credential is allowed; deviceType is compared without regard to
            // case, so "android" counts too.
            val isAdded = adapter.data.any {
                it.deviceType.equals("ANDROID", ignoreCase = true)
            }
            if (isAdded) {
                Toast2.info(R.string.passkey_already_added)
            } else {
                // Device support is checked only after the count and duplicate checks have passed.
                if (!PasskeyManager.isSupportEnable()) {
                    PasskeyNotSupportedHelper.showNotSupportedDialog(this)
                } else {
                    confirmAddPasskey()
                }
            }
        }
    }

    fun confirmAddPasskey() {
        // The explanatory add dialog is shown only for a first passkey; its callback continues to
        // addPasskey. With existing entries the add starts at once.
        if (adapter.itemCount == 0) {
            PasskeyAddDialog(this) {
                addPasskey()
            }.show()
        } else {
            addPasskey()
        }
    }

    fun addPasskey() {
        var passkeyName = ""
        // Use the first default name not yet taken, or the last candidate
        for (i in 1..(adapter.itemCount + 1)) {
            val newName = "Passkey on ${Build.BRAND} #$i"
            val searchResult = adapter.data.find { it.displayName == newName }
            if (searchResult == null || i == (adapter.itemCount + 1)) {
                passkeyName = newName
                break
            }
        }
        // Success reloads the list; failure only shows the error message and leaves the list
        // untouched.
        PasskeyVerifier.addPasskey(this, passkeyName, {
            Toast2.success(R.string.passkey_add_success)
            refreshList()
        }, {
            Toast2.error(it.errorMsg)
        })
    }

    fun deletePasskey(data: CredentialInfoBean) {
        PassKeyTraceLogger.log().d("deletePasskey")
        // Both outcomes make the add button visible and reload the list, so the screen is
        // refetched whether or not the removal succeeded.
        PasskeyVerifier.removePasskey(this, data, onSuccess = {
            binding.btnAdd.visibility = View.VISIBLE
            Toast2.success(R.string.passkey_removed)
            refreshList()
        }, onFail = {
            Toast2.error(it.errorMsg)
            binding.btnAdd.visibility = View.VISIBLE
            refreshList()
        })
    }

    /**
     * An empty list shows the empty view and hides both the list and the subtitle. Because
     * setupSubtitle starts the subtitle hidden, it first appears here after a non-empty load.
     */
    fun showCredentials(data: List<CredentialInfoBean>) {
        if (data.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.rvPasskey.visibility = View.GONE
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.rvPasskey.visibility = View.VISIBLE
            binding.tvSubtitle.visibility = View.VISIBLE
        }
        adapter.data = data
        // The refresh is finished only if one is running, because this is also reached when no
        // refresh was started.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Builds the empty-state tip with a clickable learn-more link. The span runs from the found
     * learn-more text to the end of the string, and that text is appended last.
     */
    fun setupEmptyText() {
        val learnMore = getString(R.string.learnMore)
        val content = getString(R.string.withdraw_passkey_add_tip) + " " + learnMore
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    PasskeyNotSupportedHelper.jumpLearnMore(this@PasskeyManagerActivity)
                }

                // Keeps the span's default link styling but removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            content.indexOf(learnMore),
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; long press is turned
        // off so the text cannot be held down for selection.
        binding.tvEmptyPasskey.movementMethod = LinkMovementMethod.getInstance()
        binding.tvEmptyPasskey.isLongClickable = false
        binding.tvEmptyPasskey.text = spannableString
    }

    /**
     * Sets up pull-to-refresh and the passkey list.
     */
    fun setupRecyclerView() {
        // This listener is the only place that fetches credentials, whether the user pulls to
        // refresh or refreshList triggers the layout.
        binding.refreshLayout.setOnRefreshListener {
            fetchCredentials()
        }
        adapter = object : BindingListAdapter<AdapterPasskeyListBinding, CredentialInfoBean>(this) {
            override fun buildBinding(parent: ViewGroup): AdapterPasskeyListBinding {
                return AdapterPasskeyListBinding.inflate(LayoutInflater.from(this@PasskeyManagerActivity), parent, false)
            }

            override fun onBindDefViewHolder(
                binding: AdapterPasskeyListBinding,
                data: CredentialInfoBean
            ) {
                // A null display name is shown as empty text.
                binding.tvTitle.text = data.displayName ?: ""
                // Both timestamps are rendered with the same full date-time pattern after a
                // localized label.
                binding.tvTimeAdd.text = String.format("%s: %s", getString(R.string.passkey_add_time), TimeUtils.timeStr(data.createTime, "yyyy-MM-dd HH:mm:ss"))
                binding.tvTimeUsed.text = String.format("%s: %s", getString(R.string.passkey_last_used_time), TimeUtils.timeStr(data.lastUsedTime, "yyyy-MM-dd HH:mm:ss"))
                //Default hidden
                binding.ivTypeFace.visibility = View.GONE
                binding.ivTypeScan.visibility = View.GONE
                binding.ivTypeFinger.visibility = View.GONE
                // Android entries show the fingerprint and scan icons, iOS entries show the face
                // and scan icons, and any other type shows none.
                if (data.deviceType.equals("ANDROID", ignoreCase = true)) {
                    updateTypeIcons(
                        binding = binding,
                        showFace = false
                    )
                } else if (data.deviceType.equals("IOS", ignoreCase = true)) {
                    updateTypeIcons(
                        binding = binding,
                        showFinger = false
                    )
                } else {
                    updateTypeIcons(
                        binding = binding,
                        showFinger = false,
                        showFace = false,
                        showScan = false
                    )
                }

                // Listeners are attached again on each bind so they act on the item currently
                // bound to this row.
                binding.btnDelete.setOnClickListener { deletePasskey(data) }
                binding.btnRename.setOnClickListener {
                    // The rename dialog's callback reloads the list so the new name appears.
                    PasskeyRenameDialog(this@PasskeyManagerActivity, data) {
                        refreshList()
                    }.show()
                }
            }

            // Each icon's visibility follows its flag through setVisibleOrGone. The flags default
            // to true, so callers pass only the icons they want hidden.
            fun updateTypeIcons(
                binding: AdapterPasskeyListBinding,
                showFinger: Boolean = true,
                showFace: Boolean = true,
                showScan: Boolean = true,
            ) {
                binding.ivTypeFinger.setVisibleOrGone {
                    showFinger
                }
                binding.ivTypeScan.setVisibleOrGone {
                    showScan
                }
                binding.ivTypeFace.setVisibleOrGone {
                    showFace
                }
            }
        }
        binding.rvPasskey.addItemDecoration(SpaceItemDecoration(this, 40))
        binding.rvPasskey.layoutManager = SelnenorLinearLayoutManager(this)
        binding.rvPasskey.adapter = adapter
    }

    /**
     * Same clickable learn-more pattern as setupEmptyText, but for the subtitle, which starts
     * hidden until showCredentials finds entries.
     */
    fun setupSubtitle() {
        val learnMore = getString(R.string.learnMore)
        val content = getString(R.string.withdraw_passkey_profit) + " " + learnMore
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    PasskeyNotSupportedHelper.jumpLearnMore(this@PasskeyManagerActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            content.indexOf(learnMore),
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSubtitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSubtitle.isLongClickable = false
        binding.tvSubtitle.text = spannableString
        binding.tvSubtitle.visibility = View.GONE
    }

    /**
     * Starts the refresh layout's refresh instead of fetching directly, so the spinner and the
     * refresh listener handle the load.
     */
    fun refreshList() {
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Shown by checkAddPasskeyAllowed when the entry limit is exceeded; the close button is
     * enabled so the dialog can be dismissed without pressing OK.
     */
    fun showAddLimitDialog() {
        CommonNoticeDialog
            .Builder(this)
            .setIconRes(R.drawable.ic_trade_result_warn)
            .setTitle(getString(R.string.passkey_add_limit_title))
            .setMessage(getString(R.string.passkey_add_limit_desc))
            .setBtnText(getString(R.string.btn_ok))
            .setMessageTextColor(R.color.text_h3)
            .setBtnCloseEnable(true)
            .build()
            .show()
    }
}
