/*
 * Shows the consent dialog as soon as the screen is created. Both of its buttons end in onAccept,
 * so either answer finishes the activity.
 */
package org.bralator.timo.promo;

import android.app.Activity;
import android.os.Bundle;

/**
 * The consent screen: asks again for ad consent, and closes once answered.
 */
public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ConsentDialog(this).show(this, new DialogCallback() {
            @Override
            public void onAccept() {
                finish();
            }
        });
    }
}
