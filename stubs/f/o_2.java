package f;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

/** The decompiled name of AppCompatActivity: a thin class that hands each call on to androidx. */
public class o_2 extends AppCompatActivity {
    /** The back dispatcher, whose a(owner, callback) adds a callback. */
    public interface BackDispatcher {
        void a(LifecycleOwner owner, OnBackPressedCallback callback);
    }

    public final void A(ActivityResultCallback callback, ActivityResultContract contract) {
        registerForActivityResult(contract, callback);
    }

    public final void L(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final BackDispatcher z() {
        return getOnBackPressedDispatcher()::addCallback;
    }
}
