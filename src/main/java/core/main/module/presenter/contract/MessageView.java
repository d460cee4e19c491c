package core.main.module.presenter.contract;

/** The messages and notices screen, as its presenter answers it. */
public interface MessageView {
    void showToast(String msg);

    void onDataRefreshed();

    void dismissLoading();
}
