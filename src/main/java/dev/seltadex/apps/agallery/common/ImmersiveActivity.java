/*
 * Shows one media passed by intent: it binds the toolbar, titles the screen with the file name,
 * decodes the whole file at full size into the image view and hides the status and navigation
 * bars.
 */
package dev.seltadex.apps.agallery.common;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.data.Media;

/**
 * The full-screen viewer of one media, its file name as the title and the system bars hidden.
 */
public class ImmersiveActivity extends BaseActivity {

    public static final String EXTRA_MEDIA = "media";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immersive);
        // Must follow setContentView, since binding looks the toolbar up in the inflated layout.
        ButterKnife.bind(this);
        // The intent must carry a Media under EXTRA_MEDIA; without one this is null and getName
        // below fails.
        Media media = (Media) getIntent().getSerializableExtra(EXTRA_MEDIA);
        setTitle(media.getName());
        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(BitmapFactory.decodeFile(media.getPath()));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
