/*
 * Base activity that builds its view binding and ViewModel from the subclass's two generic type
 * arguments. It then wires the ViewModel into the binding before calling initData. It also offers
 * header helpers and one loading dialog shared by every activity.
 */
package com.sybevo.voicechangerzh;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jaeger.library.StatusBarUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindActivity<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    protected B binding;
    protected VM vm;
    /**
     * Static, so every activity shares a single loading dialog instance.
     */
    private static Dialog dialog;

    /**
     * Called after createBindView, so binding and vm are already set when inflation succeeded.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Applied before super.onCreate and before the content view is set.
        StatusBarUtil.setTranslucent(this);
        super.onCreate(savedInstanceState);
        createBindView();
        initData();
    }


    /**
     * Requires the concrete activity to extend this class directly, with both type arguments given
     * as concrete classes. Otherwise the cast to ParameterizedType fails.
     */
    protected void createBindView() {
        Type superClassType = getClass().getGenericSuperclass();
        Type[] actualTypeArguments = ((ParameterizedType) superClassType).getActualTypeArguments();
        if (actualTypeArguments.length != 2) {
            new IllegalArgumentException("actualTypeArguments.length != 2");
            return;
        }

        Class bindingClass = (Class) actualTypeArguments[0];
        if (bindingClass != ViewDataBinding.class && ViewDataBinding.class.isAssignableFrom(bindingClass)) {
            try {
                // Generated binding classes expose a static inflate(LayoutInflater), so invoke is
                // called with a null receiver.
                Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
                method.setAccessible(true);
                this.binding = (B) method.invoke(null, this.getLayoutInflater());
                if (this.binding != null) {
                    setContentView(this.binding.getRoot());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Class vmClass = (Class) actualTypeArguments[1];
        if (vmClass != ViewModel.class && ViewModel.class.isAssignableFrom(vmClass)) {
            // The provider is scoped to this activity, so the same ViewModel instance is returned
            // after a configuration change.
            this.vm = (VM) new ViewModelProvider(this).get(vmClass);
        }

        if (binding != null && vm != null) {
            try {
                // The setter is looked up by the ViewModel's exact runtime class. If no
                // setViewModel takes that type, the exception is printed and the binding stays
                // without a ViewModel.
                Method method = binding.getClass().getDeclaredMethod("setViewModel", vm.getClass());
                method.setAccessible(true);
                method.invoke(binding, vm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assumes the layout contains views with ids title and back. Tapping back finishes the
     * activity.
     */
    protected void setHead(String title) {
        ((TextView) binding.getRoot().findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }

    protected void setHead(String title, View.OnClickListener listener) {
        ((TextView) binding.getRoot().findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(listener);
    }

    /**
     * The right-hand text is hidden until this call shows it. A null listener leaves any earlier
     * click handler in place.
     */
    protected void setRight(String str, View.OnClickListener listener) {
        TextView right = binding.getRoot().findViewById(R.id.right);
        right.setText(str);
        right.setVisibility(View.VISIBLE);
        if (null != listener)
            right.setOnClickListener(listener);
    }

    protected void setRightImg(View.OnClickListener listener) {
        ImageView right = binding.getRoot().findViewById(R.id.toHome);
        right.setVisibility(View.VISIBLE);
        if (null != listener)
            right.setOnClickListener(listener);
    }

    /**
     * Does nothing if the dialog is already showing. Otherwise it reuses the existing dialog or
     * builds a new one with this activity as its context.
     */
    protected void showLoadingDialog() {
        if (dialog != null && dialog.isShowing())
            return;

        if (dialog == null) {
            dialog = new Dialog(this, R.style.loading_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);//不能取消
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog.show();
    }

    /**
     * Clearing the field makes the next show build a fresh dialog for whichever activity calls it.
     */
    protected void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
