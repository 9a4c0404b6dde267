package androidx.databinding;

/**
 * The entry mapper that DataBindingUtil creates by this name: it hands layouts on to the app's
 * mapper, which collects the module mappers. Until the app's mapper joins the build, the quiz
 * module's mapper is added here directly.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obnevik.muslim.compassapp21.quiz.DataBinderMapperImpl());
    }
}
