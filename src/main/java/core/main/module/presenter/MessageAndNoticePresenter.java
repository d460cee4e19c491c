package core.main.module.presenter;

import core.main.module.presenter.contract.MessageView;

/** The messages and notices screen's presenter: the two tabs load their own lists, so it only keeps the screen. */
public class MessageAndNoticePresenter {
    public MessageView view;

    public MessageAndNoticePresenter(MessageView view) {
        this.view = view;
    }
}
