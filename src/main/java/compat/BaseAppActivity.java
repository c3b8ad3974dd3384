package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen's activity chain (the AppCompat activity).
 */
public class BaseAppActivity extends AppCompatActivity {
}
