/*
 * Robolectric tests drive the screens in order as a user would: build an activity, click views by
 * id, feed it an activity result, then check which screen it started next and the bitmaps, files
 * and toasts it left behind. The static fields that screens hand data through are set or read
 * directly. Several tests create and delete files in the test's external storage to make saving
 * and sharing fail or succeed.
 */
package com.md.lavan.suni.wildanimalframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics runs real bitmap drawing, compression and decoding, which the pixel and size
 * assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    private static Intent opened(Activity from, Class<?> screen) {
        // Pops the next started intent, so each call consumes one; if nothing was started, the
        // intent is null and the lookup below throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private static Bitmap shown(Activity screen, int imageViewId) {
        // Returns the drawable's own Bitmap, so assertSame can check the very instance a screen
        // was handed.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(imageViewId)).getDrawable()).getBitmap();
    }

    private static Activity click(Activity screen, int... buttons) {
        for (int button : buttons) screen.findViewById(button).performClick();
        return screen;
    }

    @Test
    public void launcherStartsThenOpensMenuAndExitPrompt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is found through the manifest's launch intent, so the test follows
        // whichever activity is marked as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        opened(click(launcher, R.id.start), MD_Photoframe_Category.class);
        launcher.onBackPressed();
        opened(launcher, MD_Photoframe_Exit.class);
    }

    // SelectPhoto given a picked file.
    private static Activity pick(boolean image) throws Exception {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes either a 200x100 red PNG or a single byte that does not decode.
            if (image) solid(200, 100, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(1);
        }
        Activity select = click(Robolectric.setupActivity(MD_Photoframe_SelectPhoto.class), R.id.gallery);
        // Answers the gallery request with a file URI, which runs onActivityResult.
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        return select;
    }

    private static Bitmap crop(Intent intent, int mode) {
        // A fresh crop screen is built on each call, so each call starts from the picked image.
        Activity cropping = Robolectric.buildActivity(MD_Photoframe_Cropping.class, intent).setup().get();
        opened(click(cropping, mode, R.id.buttonDone), MD_Photoframe_EditFrame.class);
        return MD_Photoframe_Cropping.cropped;
    }

    @Test
    public void pickedPhotoIsCroppedWholeAsCircleAndRotated() throws Exception {
        Intent cropScreen = opened(pick(true), MD_Photoframe_Cropping.class);
        Bitmap whole = crop(cropScreen, R.id.buttonFitImage);
        assertEquals(200, whole.getWidth());
        assertEquals(100, whole.getHeight());
        // Circle mode crops the largest centred square, 100x100; pixel (1, 1) lies outside the
        // oval and is transparent, while the centre stays red.
        Bitmap circle = crop(cropScreen, R.id.buttonCircle);
        assertEquals(100, circle.getWidth());
        assertEquals(100, circle.getHeight());
        assertEquals(0, Color.alpha(circle.getPixel(1, 1)));
        assertEquals(Color.RED, circle.getPixel(50, 50));
        // Rotating 200x100 gives 100x200, and the reset frame crops its whole width of 100.
        assertEquals(100, crop(cropScreen, R.id.buttonRotateImage).getWidth());

        // A corner dragged keeps the image's ratio.
        Activity cropping = Robolectric.buildActivity(MD_Photoframe_Cropping.class, cropScreen).setup().get();
        ImageView_Cropping view = (ImageView_Cropping) cropping.findViewById(R.id.cropImageView);
        float scale = Math.min(view.getWidth() / 200f, view.getHeight() / 100f);
        // The same fit mapping the view uses: a 400x400 view gives scale 2 and puts the image's
        // bottom right corner at (400, 300).
        float right = (view.getWidth() + 200 * scale) / 2, bottom = (view.getHeight() + 100 * scale) / 2;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right, bottom, 0));
        // The corner moves 50 left and 10 up in bitmap pixels: the width becomes 150, and ratio 2
        // sets the height to 75 whatever the finger's y.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, right - 50 * scale, bottom - 10 * scale, 0));
        assertEquals(75, view.getCroppedBitmap().getHeight());

        // A pick that does not decode starts nothing and shows a toast.
        assertNull(shadowOf(pick(false)).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void framedPhotoGoesToTheChoiceThenToTheFinalPageOrToText() {
        // Set directly instead of cropping; the frame drawable is the default in
        // MD_Photoframe_SelectFrame.frame unless an earlier tap changed it.
        MD_Photoframe_Cropping.cropped = solid(100, 100, Color.BLUE);
        opened(click(Robolectric.setupActivity(MD_Photoframe_EditFrame.class), R.id.next), MD_Photoframe_Dialogue.class);
        Bitmap framed = MD_Photoframe_EditFrame.finalbitmap;
        // The photo shows at the centre, and the frame colour shows at the edge pixel (2, 2).
        assertEquals(Color.BLUE, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
        assertEquals(Color.rgb(0x8B, 0x45, 0x13), framed.getPixel(2, 2));

        opened(click(Robolectric.setupActivity(MD_Photoframe_Dialogue.class), R.id.noadd), MD_Photoframe_FinalDisplayPage.class);
        // The final page shows the very bitmap EditFrame kept, then clears choice to 0.
        assertSame(framed, shown(Robolectric.setupActivity(MD_Photoframe_FinalDisplayPage.class), R.id.finalimage));
        assertEquals(0, MD_Photoframe_Dialogue.choice);
        opened(click(Robolectric.setupActivity(MD_Photoframe_Dialogue.class), R.id.yesadd), MD_Photoframe_Edit_Text.class);
    }

    private static Activity addText(String text) {
        Activity addText = Robolectric.setupActivity(MD_Photoframe_AddText.class);
        ((EditText) addText.findViewById(R.id.edittext)).setText(text);
        return click(addText, R.id.done);
    }

    @Test
    public void textIsAddedOverThePhotoMovedAndSaved() throws Exception {
        // Cleared so that a bitmap left by another test cannot hide a failure in the blank-input
        // check.
        MD_Photoframe_AddText.finalBitmapText = null;
        // A single space trims to empty: the screen stays open and no bitmap is made.
        assertFalse(addText(" ").isFinishing());
        assertNull(MD_Photoframe_AddText.finalBitmapText);
        assertEquals(5, shadowOf(addText("Lion")).getResultCode());

        MD_Photoframe_EditFrame.finalbitmap = solid(100, 100, Color.GREEN);
        Activity editText = click(Robolectric.setupActivity(MD_Photoframe_Edit_Text.class), R.id.text);
        // The AddText result arrives with code 5 and no data; the same text bitmap instance is
        // then shown in R.id.textadd.
        shadowOf(editText).receiveResult(opened(editText, MD_Photoframe_AddText.class), 5, null);
        View text = editText.findViewById(R.id.textadd);
        assertSame(MD_Photoframe_AddText.finalBitmapText, shown(editText, R.id.textadd));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        // A drag from x 10 to x 40 moves the text view 30 pixels.
        assertEquals(30, text.getTranslationX(), 0.01);

        File folder = new File(Environment.getExternalStorageDirectory(), "WildAnimal_photofrme");
        // A plain file where the folder should be makes saving fail: nothing starts and
        // MD_Photoframe_Edit_Text.file stays null.
        folder.createNewFile();
        assertNull(shadowOf(click(editText, R.id.save)).getNextStartedActivity());
        assertNull(MD_Photoframe_Edit_Text.file);
        folder.delete();
        // With that file gone, saving writes one decodable picture into the folder and opens the
        // final page.
        click(editText, R.id.save);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        opened(editText, MD_Photoframe_FinalDisplayPage.class);
        Activity finalPage = Robolectric.setupActivity(MD_Photoframe_FinalDisplayPage.class);
        // The final page takes the branch that shows MD_Photoframe_Edit_Text.textbitmap.
        assertSame(MD_Photoframe_Edit_Text.textbitmap, shown(finalPage, R.id.finalimage));
    }

    @Test
    public void savedPictureIsListedShownSharedAndDeleted() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "WildAnimal_photofrme");
        folder.mkdirs();
        for (int width = 20; width <= 30; width += 10) {
            // Files are named after their widths, 20 and 30, so a shown image's width tells which
            // file it came from.
            try (FileOutputStream out = new FileOutputStream(new File(folder, width + ".jpg"))) {
                solid(width, 20, Color.RED).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // Read in the same listFiles order the list uses, so position 1 maps to files[1].
        File[] files = folder.listFiles();
        Activity myCreation = Robolectric.setupActivity(MD_Photoframe_MyCreation.class);
        ListView list = (ListView) myCreation.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent second = opened(myCreation, MD_Photoframe_DisplayCreation.class);
        Activity display = Robolectric.buildActivity(MD_Photoframe_DisplayCreation.class, second).setup().get();
        assertEquals(files[1].getName(), shown(display, R.id.shareimage).getWidth() + ".jpg");

        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // A plain file in place of the Pictures folder makes sharing fail with a toast and no
        // chooser.
        pictures.createNewFile();
        assertNull(shadowOf(click(display, R.id.share)).getNextStartedActivity());
        assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
        pictures.delete();
        // Once that file is gone, share starts a chooser whose wrapped send intent carries the
        // image stream and text starting with the app name.
        Intent send = shadowOf(click(display, R.id.share)).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(display.getString(R.string.app_name)));

        opened(click(display, R.id.delete), MD_Photoframe_MyCreation.class);
        // Delete removes only the shown file and goes back to the list.
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());

        View blank = new View(display);
        blank.layout(0, 0, 10, 10);
        // An empty view still renders with a white background.
        assertEquals(Color.WHITE, MD_Photoframe_DisplayCreation.getBitmapFromView(blank).getPixel(5, 5));
    }

    @Test
    public void exitPromptShowsTheAdOnlineOnlyAndLeadsOutOrHome() {
        Context context = RuntimeEnvironment.getApplication();
        Utils.exit = new View(context);
        ActivityController<MD_Photoframe_Exit> controller = Robolectric.buildActivity(MD_Photoframe_Exit.class).setup();
        Activity exit = controller.get();
        // While online, the shared exit view is placed in R.id.recyclerView_layout.
        assertSame(exit.findViewById(R.id.recyclerView_layout), Utils.exit.getParent());
        opened(click(exit, R.id.exit), MD_Photoframe_ExitDialog.class);
        controller.destroy();
        // Destroying the screen detaches the view, so the next exit screen can attach it again.
        assertNull(Utils.exit.getParent());
        assertTrue(Robolectric.setupActivity(MD_Photoframe_ExitDialog.class).isFinishing());
        opened(click(Robolectric.setupActivity(MD_Photoframe_Exit.class), R.id.home), MD_Photoframe_About.class);

        Utils.exit = new View(context);
        // With no active network, the view is not attached.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.setupActivity(MD_Photoframe_Exit.class);
        assertNull(Utils.exit.getParent());
    }
}
