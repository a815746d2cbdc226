/*
 * Lays out four EditText boxes for a code entered four characters at a time, and moves focus
 * between them. When a box reaches exactly four characters, focus jumps to the next box. When box
 * 2, 3 or 4 becomes empty, focus jumps back to the previous one. Each constructor inflates the
 * layout into this LinearLayout and binds the four fields through ButterKnife before the watchers
 * are attached, because the watchers use those fields. getNum returns the joined code only when
 * every box is full.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;

/**
 * desc 激活码输入控件
 */
public class ActivationView extends LinearLayout{
    @BindView(R.id.tv_1)
    EditText mTv1;
    @BindView(R.id.tv_2)
    EditText mTv2;
    @BindView(R.id.tv_3)
    EditText mTv3;
    @BindView(R.id.tv_4)
    EditText mTv4;

    public ActivationView(Context context) {
        super(context);
        initView(context);
    }

    public ActivationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActivationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /*让指定EditText获得焦点*/
    private void etNameGetFocus(final EditText etName){
        // Takes focus and left-aligns the text. It then posts the keyboard request to the view's
        // queue so that it runs after the current callback returns. Finally it puts the cursor
        // after any existing text, so stepping back into a full box continues editing at its end.
        etName.requestFocus();
        etName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        //强制弹出软键盘
        etName.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etName.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etName, 0);
            }
        });

        //设置光标置于最后
        etName.setSelection(etName.getText().length());
    }

    private void initView(Context context){
        // With attachToRoot true the inflated views become children of this layout. ButterKnife
        // then finds the four boxes among them; without bind the fields stay null and the listener
        // calls below would fail.
        View view = LayoutInflater.from(context).inflate(R.layout.activation_view,this,true);
        ButterKnife.bind(this,view);

        /*在textChanged中处理*/
        mTv1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test is exact equality, so a length other than four, such as five, does not
                // move focus. Box 1 has no backward jump because no box comes before it.
                if(s.length() == 4){
                    etNameGetFocus(mTv2);
                }
            }
        });

        mTv2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 4){
                    etNameGetFocus(mTv3);
                }
                // Erasing the last character of box 2 sends focus to box 1, so the user can keep
                // deleting there.
                if(s.length() == 0){
                    etNameGetFocus(mTv1);
                }
            }
        });

        mTv3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 4){
                    etNameGetFocus(mTv4);
                }
                if(s.length() == 0){
                    etNameGetFocus(mTv2);
                }
            }
        });

        mTv4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box only jumps backward; filling it leaves focus where it is.
                if(s.length() == 0){
                    etNameGetFocus(mTv3);
                }
            }
        });
    }

    /**
     * Joins the boxes in order, e.g. "ABCD", "EFGH", "IJKL" and "MNOP" give "ABCDEFGHIJKLMNOP". If
     * any box holds fewer than four characters it returns null, so callers must check for null.
     */
    public String getNum(){
        if(mTv1.getText().length() >=4 && mTv2.getText().length() >=4 && mTv3.getText().length() >=4 &&
                mTv4.getText().length() >=4){
            return mTv1.getText().toString()+ mTv2.getText().toString()+mTv3.getText().toString()+
                    mTv4.getText().toString();
        }
        return null;
    }
}
