/*
 * Lets the user write a text commentary with up to three attached pictures and publish it. The
 * caller passes an avatar URL and a display name through start, and initView wires the header, the
 * text counter, the emoji keyboard and a horizontal picture strip. Each picked picture is
 * compressed and uploaded first; its returned key goes into imgKeys and the pick into
 * selectedPictures, both appended in the same callback so that index i of each list refers to the
 * same picture. Sending PUTs the text with those keys, then posts AddCommentaryEvent and finishes.
 * PictureHelper is registered in onCreate and unregistered in onDestroy.
 */
package com.selnenor.app.ui.leaderboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.event.AddCommentaryEvent;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.base.BaseActivity;
import app.log.Toast2;
import app.report.ZalmeVikUrls;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.setting.LanguageUtils;
import app.setting.SettingManager;
import app.url.ApiUrls;
import picker.PickResult;
import picker.PictureCallback;
import picker.PictureHelper;
import emoji.EmojiKeyboardHelper;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import selnenor.kol.emoji.Helper.EmojiconEditText;

@NBSInstrumented
public class AddCommentaryActivity extends BaseActivity {

    public PictureAdapter adapter;
    public TextView textNumText;
    public MaterialButton sendButton;
    public EmojiconEditText commentaryEditText;
    public ImageView headImage;
    public ImageView appPictureButton;
    public ImageView showEmojiButton;
    public RecyclerView imagesRecycler;
    /**
     * Owned by the activity but read and changed directly by the inner PictureAdapter, whose item
     * count is this list's size; addPicture keeps it at three entries or fewer.
     */
    public final List<PickResult> selectedPictures = new ArrayList<>();
    public View rootView;
    public TextView nameText;
    public EmojiKeyboardHelper emojiKeyboard;
    public int itemWidth;
    /**
     * Upload keys sent with the post, appended in the same upload callback as the matching entry
     * in selectedPictures and removed by the same row position.
     */
    public List<String> imgKeys=new ArrayList<>();
    public String imageUrl = "";
    public String userName = "";


    /**
     * The extras are read back in initView under the same "image" and "name" keys, so both sides
     * must change together.
     */
    public static void start(Context context,String imageUrl,String userName) {
        Intent starter = new Intent(context, AddCommentaryActivity.class);
        starter.putExtra("image",imageUrl);
        starter.putExtra("name",userName);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_commentary);
        // Views and the adapter are built before PictureHelper.register, so anything delivered
        // after registration finds them in place.
        initView();
        PictureHelper.register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the helper holds no reference to a destroyed
        // activity.
        PictureHelper.unRegister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    private void initView(){
        Intent intent = getIntent();
        // With no intent the fields keep their "" defaults.
        if (intent != null) {
            imageUrl = intent.getStringExtra("image");
            userName = intent.getStringExtra("name");
        }
        findViewById(R.id.img_back).setOnClickListener(this::onBackClick);

        sendButton=findViewById(R.id.btn_send_commentary);
        headImage=findViewById(R.id.iv_head);

        nameText = findViewById(R.id.name);
        nameText.setText(userName);

        // The avatar URL is passed through ZalmeVikUrls.imageUrl before loading and is cropped to
        // a circle.
        Glide.with(this)
                .load(ZalmeVikUrls.imageUrl(imageUrl))
                .dontAnimate()
                .circleCrop()
                .into(headImage);

        commentaryEditText=findViewById(R.id.et_commentary_body);
        appPictureButton=findViewById(R.id.iv_app_picture);
        showEmojiButton=findViewById(R.id.show_emoji);
        rootView=findViewById(R.id.root_view);

        commentaryEditText.setUseSystemDefault(true);
        emojiKeyboard=new EmojiKeyboardHelper(this,rootView,commentaryEditText,showEmojiButton);
        emojiKeyboard.setKeyboardListener(new EmojiKeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {

            }

            @Override
            public void onKeyboardClose() {

            }
        });
        emojiKeyboard.addEmojiconEditTextList(commentaryEditText);

        textNumText = findViewById(R.id.text_num);

        commentaryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 2000; this counts Java chars of the string and
                // only displays it, it does not cut the text.
                textNumText.setText(s.toString().length()+"/2000");
            }
        });

        appPictureButton.setOnClickListener(this::onAddPictureClick);

        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        // Three thumbnails share the screen width left after 90dp; e.g. a 1080px screen at density
        // 3 gives 90dp = 270px, so (1080 - 270) / 3 = 270px per picture, with integer division
        // dropping any remainder.
        itemWidth = (screenSize.x - DensityUtils.dp2Px(this,90))/3;

        imagesRecycler = findViewById(R.id.images_recycler);
        LinearLayoutManager layoutManager = new SelnenorLinearLayoutManager(this);
        // Pictures sit in one horizontally scrolling row, spaced by the decoration added below.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imagesRecycler.setLayoutManager(layoutManager);
        adapter = new PictureAdapter(this,itemWidth);
        imagesRecycler.addItemDecoration(new SpacingItemDecoration(this,5));
        imagesRecycler.setAdapter(adapter);

        sendButton.setOnClickListener(this::onSendClick);

    }

    //点击返回
    private void onBackClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }


    private void onAddPictureClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        // Checked before opening the picker so a fourth picture is never uploaded; the exit call
        // is made on this path too so enter and exit stay paired.
        if (selectedPictures.size() >= 3) {
            Toast2.error("You may upload up to 3 attachments");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        openPictureSelector();
        NBSActionInstrumentation.onClickEventExit();
    }

    //点击发送
    private void onSendClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only an empty field is rejected; text made of spaces still has a length above zero and
        // is sent.
        if (commentaryEditText.getText().length()<=0){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        publishCommentary();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Removes by index (List.remove(int)), not by value, so the position must match the row in
     * selectedPictures.
     */
    public final void removeImgKey(int position){
        imgKeys.remove(position);
    }

    public final void publishCommentary() {

        // The dialog is cancelled in both onError and onSuccess, so every request ends with it
        // closed.
        showLoadingDialog();

        final Map<String,Object> data= new HashMap<>();
        data.put("content",commentaryEditText.getText().toString());
        // The keys go out as a String array in upload order.
        data.put("imgKeys",imgKeys.toArray(new String[imgKeys.size()]));
        data.put("language", LanguageUtils.getAppLanguage());
        data.put("userId", String.valueOf(UserManager.getInstance().getUserInfo().userId));

        HttpUtils.putJson(ApiUrls.getRealUrl("selnenor-lb-community/post/publish"), data, new CommonResponseCallback<String>() {
            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(String response, int id) {
                cancelLoadingDialog();
                // RESULT_OK serves a caller that used startActivityForResult, while the EventBus
                // post notifies any subscriber regardless of how the screen was opened.
                setResult(RESULT_OK);
                EventBus.getDefault().post(new AddCommentaryEvent());
                finish();
            }

            @Override
            public String parseResponse(String response) {
                // The raw response body is handed to onSuccess unchanged; its content is not
                // inspected.
                return response;
            }
        });
    }

    public final void openPictureSelector() {
        PictureHelper.selectPicture(this, new PictureCallback() {
            @Override
            public void onResult(PickResult result) {
                // Only a completed pick triggers an upload; cancelling changes nothing.
                uploadPicture(result);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void uploadPicture(PickResult pickResult) {
        showLoadingDialog();
        String filePath = pickResult.selectResultPath;
        // Takes the text after the last "/"; with no slash lastIndexOf returns -1, so substring(0)
        // keeps the whole path.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        byte[] bytes = ImageUtil.compressBitmap(filePath, 1048576);
        // The compressed bytes, not the original file, are sent as the multipart field "file".
        HttpUtils.postMultiPart(ApiUrls.getRealUrl("selnenor-lb-community/file/post/img/upload"), "file", fileName, bytes, new CommonResponseCallback<String>() {

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }

            @Override
            public void onSuccess(String pictureKey, int id) {
                cancelLoadingDialog();
                // An empty key means parseResponse could not read "key", so neither list changes
                // and no thumbnail appears.
                if ("".equals(pictureKey)){
                    return;
                }
                // The key is added before addPicture, which still returns early if three pictures
                // are already held.
                imgKeys.add(pictureKey);
                adapter.addPicture(pickResult);
            }

            // keeps only the stored image key from the upload answer
            @Override
            public String parseResponse(String response) {
                try {
                    return new JSONObject(response).getString("key");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }
        });
    }

    /**
     * Caches the picture view, the add view and the remove control of one row layout.
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public View btnAdd;
        public View btnRemove;

        public PictureViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            btnAdd = itemView.findViewById(R.id.img_add);
            btnRemove = itemView.findViewById(R.id.layout_remove);
        }
    }

    /**
     * Inner class so it can use the activity's selectedPictures list and removeImgKey directly.
     */
    public class PictureAdapter extends RecyclerView.Adapter {
        public final static int TYPE_ADD = 1;
        public final static int TYPE_PICTURE = 2;
        public final Context context;
        public final int maxPictures = 3;
        public int imageSize;

        public PictureAdapter(Context context,int itemWidth) {
            this.context = context;
            this.imageSize = itemWidth;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row is bound as a picture row; the add view in the layout is hidden during
            // binding.
            return TYPE_PICTURE;
        }

        @Override
        public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so layout params resolve.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_img_item, parent, false);
            return new PictureViewHolder(view);
        }

        public final void refresh() {
            // Rebinds every row, which also refreshes the positions captured by the remove
            // listeners.
            super.notifyDataSetChanged();
        }

        public void addPicture(PickResult result) {
            if (selectedPictures.size() >= maxPictures) {
                return;
            }
            selectedPictures.add(result);
            refresh();
        }

        public void removePicture(PickResult result,int position) {
            if (result == null) {
                return;
            }
            // selectedPictures is matched by object equality while imgKeys is trimmed by position;
            // refresh then rebinds the remaining rows with their new positions.
            selectedPictures.remove(result);
            removeImgKey(position);
            refresh();
        }

        @Override
        public int getItemCount() {
            return selectedPictures.size();
        }
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            // holder is cast first so that this call resolves to the PictureViewHolder overload
            // below instead of calling this method again.
            onBindViewHolder((PictureViewHolder) holder, position);
        }
        public void onBindViewHolder(final PictureViewHolder holderRaw, @SuppressLint("RecyclerView") final int position) {
            // Views are reset on every bind because a recycled holder keeps whatever state its
            // previous row left.
            holderRaw.img.setVisibility(View.VISIBLE);
            holderRaw.btnRemove.setVisibility(View.VISIBLE);
            holderRaw.btnAdd.setVisibility(View.GONE);
            holderRaw.itemView.setOnClickListener(null);

            // The cast requires the picture view's parent in the row layout to be a FrameLayout;
            // width and height are both set to imageSize so each thumbnail is square.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holderRaw.img.getLayoutParams();
            layoutParams.width = layoutParams.height = imageSize;
            holderRaw.img.setLayoutParams(layoutParams);
            final PickResult pickResult = selectedPictures.get(position);
            // position is captured at bind time; it stays correct because every add or remove
            // calls refresh, which rebinds all rows.
            holderRaw.btnRemove.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                removePicture(pickResult,position);
                NBSActionInstrumentation.onClickEventExit();
            });

            // Runs on every bind, including rebinds after refresh; on success the returned string
            // is stored on the PickResult as uploadResultPath, and errors are ignored.
            SettingManager.getInstance().uploadImage(pickResult.selectResultPath, new ResultCallback<String>() {

                @Override
                public void onSuccess(String data) {
                    pickResult.uploadResultPath = data;
                }

                @Override
                public void onError(SelnenorException ex) {

                }
            });


            // The thumbnail is loaded from the local file path chosen by the user, center-cropped
            // to fill the square.
            Glide.with(context)
                    .load(pickResult.selectResultPath)
                    .apply(RequestOptions.centerCropTransform())
                    .into(holderRaw.img);
        }
    }
}
