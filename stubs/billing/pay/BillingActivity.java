package pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonParser;

import api.ApiRequest;
import task.RequestExecutor;

/**
 * Stand-in for the pay channels' cashier: no money can move here, so it answers unpaid
 * (pay_result 2) unless the order is paid on the server, which only a test's own call does; then
 * it answers paid (1). The result carries pay_result, pay_msg and pay_outorderid.
 */
public class BillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("支付中...");
        setContentView(text);
        String orderId = getIntent().getStringExtra("orderid");
        RequestExecutor.execute(() -> new ApiRequest(1503).addParam("orderid", orderId).send(), request -> {
            boolean paid = request.isSuccess()
                    && JsonParser.parseString(request.getData()).getAsJsonObject().get("paid").getAsInt() == 1;
            setResult(RESULT_OK, new Intent()
                    .putExtra("pay_result", paid ? 1 : 2)
                    .putExtra("pay_msg", paid ? "支付成功" : "支付未完成")
                    .putExtra("pay_outorderid", orderId));
            finish();
        });
    }
}
