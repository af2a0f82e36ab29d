package io.rong.imkit;

import io.rong.imkit.model.ProviderTag;

/**
 * Renders shared subject rows with the subject's name (the conversation screen handles their tap).
 */
@ProviderTag(messageContent = SubjectMessage.class)
public class SubjectItemProvider extends JsonContentItemProvider {

    @Override
    protected String kind() {
        return "[主题]";
    }

    @Override
    protected String text(CardUserInfo info) {
        return info.subjectInfo == null || info.subjectInfo.subject_name == null ? "" : info.subjectInfo.subject_name;
    }
}
