package video.designerme.marriageinvite;

import android.widget.ProgressBar;

import app.gallery.MainScreen;

public class A022_MakeUserVideo extends MainScreen {
    public ProgressBar progressBar;

    public void showSuccessToast() {
    }

    public void showProgressToast(float progress) {
    }

    public void showErrorToast() {
    }
}
