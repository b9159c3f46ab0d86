/*
 * Shows the recycle rules as rendered HTML in a confirm dialog whose cancel button is relabelled
 * in the constructor. The view binding is created in createContentView and is filled in onCreate.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.brivivia.android.databinding.AppDialogAltRecycleRuleBinding;

import widget.BaseConfirmDialog;

public class RecycleRuleDialog extends BaseConfirmDialog {
    public String ruleText;
    public AppDialogAltRecycleRuleBinding binding;

    public RecycleRuleDialog(Context context, String ruleText) {
        super(context);
        this.ruleText = ruleText;
        setCancelText("确定");
    }

    @Override
    public View createContentView() {
        binding = AppDialogAltRecycleRuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ruleText goes through Html.fromHtml, so its markup is rendered. This line relies on
        // createContentView having already set binding.
        binding.tvRule.setText(Html.fromHtml(ruleText));
    }
}
