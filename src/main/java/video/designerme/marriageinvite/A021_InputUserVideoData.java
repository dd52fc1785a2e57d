package video.designerme.marriageinvite;

import app.gallery.MainScreen;

public class A021_InputUserVideoData extends MainScreen {
}
