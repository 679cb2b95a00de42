/*
 * Implements an on-screen amount keypad. It builds an addition and subtraction expression, keeps
 * the expression's evaluated value and reports both to one listener. Every key registered in
 * setInputTextViews passes its label text through inputFilter, which returns a new expression that
 * calcExp evaluates. The new expression and value are stored in the shared expression and number
 * fields only while the total stays within the cap. Backspace, long-press, reset, setNumber and
 * setUpdateMode rewrite the same two fields directly, and the confirm and again keys reach the
 * listener only when number is positive.
 */
package com.lanrimex.hab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import com.lanrimex.hab.R;
import com.lanrimex.hab.databinding.LayoutKeyboardBinding;
import com.lanrimex.hab.ui.record.RecordFragment;
import com.lanrimex.hab.utils.Tips;

import java.math.BigDecimal;

public class KeyboardView extends LinearLayout {
    /** the max acceptable integer number */
    private static final double MAX_INTEGER_NUMBER = Math.pow(10, 10);
    /** the input number, not expression */
    private Double number = 0.0;
    /** the expression string */
    private StringBuilder expression = new StringBuilder();
    /** binder */
    private LayoutKeyboardBinding mBinding;
    /** onBtnClickListener */
    public OnBtnClickListener onBtnClickListener;
    /** 键盘震动反馈时长 by milliseconds */
    private final int KEY_VIBRATION_TIME = 25;
    /** 记录按键是否有震动反馈 */
    private boolean keyVibration;
    /** 系统震动服务 */
    final Vibrator vibrator = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);


    /**
     * Delegates through the two-argument constructor to the three-argument one, which reads the
     * vibration preference and inflates the layout.
     */
    public KeyboardView(Context context) {
        this(context, null);
    }

    /**
     * 根据表达式计算
     */
    private Double calcExp(StringBuilder express) {
        // Scans right to left; each '+' or '-' closes the operand to its right, which is added or
        // subtracted, and whatever precedes the first operator is added last. Example "12+3.5-2":
        // '-' subtracts 2, '+' adds 3.5, then "12" is added, giving 13.5.
        int end = express.length();
        int tmp = express.length();
        double res = 0;
        while (tmp > 0) {
            if (TextUtils.equals(express.substring(tmp - 1, tmp), "+") || TextUtils.equals(express.substring(tmp - 1, tmp), "-")) {
                // A trailing operator leaves an empty operand, which is skipped, so "12+"
                // evaluates to 12.
                if (tmp < end) {
                    String now = express.substring(tmp, end);
                    if (TextUtils.equals(express.substring(tmp - 1, tmp), "+")) {
                        res += Double.parseDouble(now);
                    } else if (TextUtils.equals(express.substring(tmp - 1, tmp), "-")) {
                        res -= Double.parseDouble(now);
                    }
                }
                // The next operand to the left ends just before this operator.
                end = tmp - 1;
            }
            tmp--;
        }
        // An empty expression never enters here and evaluates to 0; an operand like "5." parses as
        // 5.0.
        if (end > 0) {
            String now = express.substring(0, end);
            res += Double.parseDouble(now);
        }
        return res;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_keyboard, this, true);
        // Any label other than '+', '-' or '.' takes the digit branch of inputFilter, so these
        // buttons' texts must be the characters they insert.
        setInputTextViews(mBinding.keyboardNum0, mBinding.keyboardNum1, mBinding.keyboardNum2, mBinding.keyboardNum3, mBinding.keyboardNum4, mBinding.keyboardNum5, mBinding.keyboardNum6, mBinding.keyboardNum7, mBinding.keyboardNum8, mBinding.keyboardNum9, mBinding.keyboardNumPoint, mBinding.keyboardAdd);
        setDeleteView(mBinding.backspace);
        mBinding.keyboardConfirm.setOnClickListener(view -> {
            if (keyVibration) {
                if (vibrator != null) {
                    vibrator.vibrate(KEY_VIBRATION_TIME);
                }
            }
            // Zero and negative totals, such as "3-5", are refused with a hint instead of reaching
            // the listener.
            if (number <= 0) {
                Tips.show("请输入金额~");
                return;
            }
            if (onBtnClickListener != null) {
                onBtnClickListener.onConfirmClick(false);
            }
        });
        mBinding.keyboardAgain.setOnClickListener(view -> {
            if (keyVibration) {
                if (vibrator != null) {
                    vibrator.vibrate(KEY_VIBRATION_TIME);
                }
            }
            if (number <= 0) {
                Tips.show("请输入金额~");
                return;
            }
            if (onBtnClickListener != null) {
                // Same positive check as confirm, but passes true to signal that another entry
                // follows.
                onBtnClickListener.onConfirmClick(true);
            }
        });
    }

    /**
     * 输入数字或运算符
     */
    private StringBuilder inputFilter(StringBuilder old, String obj) {
        // Works on a copy, so the caller can discard the result if the total exceeds the cap.
        StringBuilder exp = new StringBuilder(old.toString());
        int pos;
        // pos ends as the start of the operand after the last operator, or 0 when there is none;
        // for "12+3" pos is 3 and tmp is "3".
        if (exp.lastIndexOf("+") > exp.lastIndexOf("-")) {
            pos = exp.lastIndexOf("+");
        } else {
            pos = exp.lastIndexOf("-");
        }
        if (pos >= 0) {
            pos++;
        } else {
            pos = 0;
        }
        StringBuilder tmp = new StringBuilder(exp.substring(pos, exp.length()));
        //如果当前符号是最后一位的加号和减号，表示替换之前一位的符号
        if (pos == exp.length() && (TextUtils.equals(obj, "+") || TextUtils.equals(obj, "-"))) {
            //原来只有一个符号的，直接替换就行
            if (pos > 0) {
                // An operator typed right after another replaces it, so "12+" with '-' becomes
                // "12-"; on an empty expression pos is 0, nothing is replaced and no leading sign
                // can be entered.
                exp.replace(pos - 1, pos, obj);
            }
            return exp;
        }
        if (TextUtils.equals(obj, "+") || TextUtils.equals(obj, "-")) { //输入加号或者减号
            if (tmp.length() == 0) {
                if (exp.length() > 0) {
                    tmp.append(obj);
                }
            } else {    //中间的符号，替换最后一位的符号
                String last_char = tmp.substring(tmp.length() - 1, tmp.length());
                // A dangling point is replaced as well, so "12." with '+' gives "12+".
                if (TextUtils.equals(last_char, ".") || TextUtils.equals(last_char, "+") || TextUtils.equals(last_char, "-")) {
                    tmp.replace(tmp.length() - 1, tmp.length(), obj);
                } else {
                    tmp.append(obj);
                }
            }
        } else if (TextUtils.equals(obj, ".")) { //输入小数点
            // Only one point per operand; on an empty operand it becomes "0.", so "12+" with '.'
            // gives "12+0.".
            if (!tmp.toString().contains(".")) {
                if (tmp.length() == 0) {
                    tmp.insert(0, "0.");
                } else {
                    tmp.append(obj);
                }
            }
        } else { //输入数字
            int tmp_length = tmp.length();
            int tmp_pos = tmp.indexOf(".");
            if (tmp.toString().contains(".")) {
                // Limits fractions to two places: for "3.4" the length 3 minus the point index 1
                // is 2, so the digit is appended; for "3.45" it is 3 and the digit is dropped.
                if (tmp_length - tmp_pos < 3) {
                    tmp.append(obj);
                }
            } else {
                // Prevents leading zeros: "0" followed by '5' becomes "5", and a further '0' is
                // ignored.
                if (TextUtils.equals(tmp, "0")) {  //首位为0的情况
                    if (!TextUtils.equals(obj, "0")) {  //输入非零数字，把0替换为该数字
                        tmp.replace(tmp.length() - 1, tmp.length(), obj);
                    } //否则忽略
                } else {
                    tmp.append(obj);
                }
            }
        }
        // Reassembles the untouched prefix before pos with the edited operand.
        return new StringBuilder(exp.substring(0, pos)).append(tmp);
    }

    /**
     * 初始化键盘View
     */
    private void setInputTextViews(final TextView... views) {
        for (int i = 0; i < views.length; i++) {
            final int finalI = i;
            views[i].setOnClickListener((view) -> {
                if (keyVibration) {
                    if (vibrator != null) {
                        vibrator.vibrate(KEY_VIBRATION_TIME);
                    }
                }
                // A trial expression is built first; expression and number change only if its
                // total passes the cap, otherwise the press is dropped with no callback.
                StringBuilder temp = inputFilter(expression, views[finalI].getText().toString());
                double res = calcExp(temp);   //计算表达式
                if (res <= MAX_INTEGER_NUMBER) {   //未超出最大数字
                    expression = temp;   //重新赋值
                    number = res;
                    if (onBtnClickListener != null) {
                        onBtnClickListener.onNumberChange(number, expression.toString());
                    }
                }
            });
        }
    }

    /**
     * Clears both fields, re-enables the confirm and again buttons and reports 0 with an empty
     * expression.
     */
    public void reset() {
        number = 0.0;
        expression = new StringBuilder();
        setKeyboardEnable(true);
        if (onBtnClickListener != null) {
            onBtnClickListener.onNumberChange(number, expression.toString());
        }
    }

    /**
     * 删除按钮的View
     *
     * @param deleteView 删除的View
     */
    public void setDeleteView(final View deleteView) {
        deleteView.setOnClickListener((View view) -> {
            if (keyVibration) {
                if (vibrator != null) {
                    vibrator.vibrate(KEY_VIBRATION_TIME);
                }
            }
            // Removes one character per press, so "12+3" becomes "12+", which evaluates to 12; on
            // an empty expression it stays empty and number becomes 0.
            if (expression.length() > 0) {
                //每次减少表达式的最后一位
                expression.deleteCharAt(expression.length() - 1);
            } else {
                expression = new StringBuilder();
            }
            number = calcExp(expression); //计算表达式
            if (onBtnClickListener != null) {
                onBtnClickListener.onNumberChange(number, expression.toString());
            }
        });

        //长按恢复0
        deleteView.setOnLongClickListener((View view) -> {
            // Clears to zero; returning false leaves the long-press event unconsumed.
            expression = new StringBuilder();
            number = 0.0;
            if (onBtnClickListener != null) {
                onBtnClickListener.onNumberChange(number, expression.toString());
            }
            return false;
        });

    }

    /**
     * 设置右下角按钮禁用/启用
     */
    public void setKeyboardEnable(boolean flag) {
        // Does nothing while no layout binding exists.
        if (mBinding != null) {
            mBinding.keyboardConfirm.setEnabled(flag);
            mBinding.keyboardAgain.setEnabled(flag);
        }
    }

    /**
     * 直接设置当前number
     */
    public void setNumber(Double number) {
        this.number = number;
        // Rebuilds the expression as a plain decimal so later keys continue from it: 12.50 becomes
        // "12.5" and 100.0 becomes "100" rather than "1E+2". A null argument fails when unboxed,
        // and the listener is not notified.
        this.expression = new StringBuilder(BigDecimal.valueOf(number).stripTrailingZeros().toPlainString());
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        System.out.println(onBtnClickListener);
    }

    /**
     * 根据不同的type设置不同Type的FAB
     *
     * @param type type
     */
    public void setType(int type) {
        // type indexes RecordFragment.colors, so it must be within that array's bounds.
        mBinding.keyboardConfirmLayout.setBackgroundColor(getResources().getColor(RecordFragment.colors[type]));
    }

    /**
     * 设置为编辑模式
     */
    public void setUpdateMode(Double d) {
        // Keeps the edited amount as number but starts an empty expression, so the first key press
        // replaces the amount rather than appending to it. The again key is disabled and made
        // transparent by colour 0.
        number = d;
        expression = new StringBuilder();
        mBinding.keyboardAgain.setEnabled(false);
        mBinding.keyboardAgain.setTextColor(0);
        mBinding.keyboardConfirm.setText("修改");
    }

    /**
     * Callbacks to the hosting screen. onNumberChange runs on each accepted change of the amount,
     * and onConfirmClick runs when confirm or again passes the positive check.
     */
    public interface OnBtnClickListener {
        /**
         * 点击确认或者继续添加按钮的返回函数
         *
         * @param again again to add
         */
        void onConfirmClick(Boolean again);

        /**
         * 数字变化的返回函数
         *
         * @param number     number
         * @param expression expression
         */
        void onNumberChange(Double number, String expression);
    }


    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before init so the key handlers see it; it defaults to vibrating and is not re-read
        // afterwards.
        keyVibration = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_vibration", true);
        init(context);
    }
}
