/*
 * Declares the fragment-level injection contract: a component marked with FragmentScope, listing
 * FragmentModule as its module and AppComponent as a dependency. Callers build it with an
 * AppComponent instance and then call the inject overload that matches a screen's exact class,
 * which fills that screen's injected fields. getActivity lets code that holds the component reach
 * the host Activity. Dagger picks the overload by static type, so passing an object through a
 * supertype overload injects only the fields that the supertype declares.
 */
package com.evvalin.skip.di.component;

import android.app.Activity;

import com.evvalin.skip.common.fragment.EditContentFragment;
import com.evvalin.skip.di.FragmentScope;
import com.evvalin.skip.di.module.FragmentModule;
import com.evvalin.skip.ui.common.CommonFragment;
import com.evvalin.skip.ui.course.CourseMainFragment;
import com.evvalin.skip.ui.find.fragment.FindListFragment;
import com.evvalin.skip.ui.find.fragment.FindMainFragment;
import com.evvalin.skip.ui.login.fragment.LoginFragment;
import com.evvalin.skip.ui.login.fragment.PerfectInformationFragment;
import com.evvalin.skip.ui.login.fragment.RegisterFragment;
import com.evvalin.skip.ui.login.fragment.RetrievePasswordFragment;
import com.evvalin.skip.ui.login.fragment.SplashFragment;
import com.evvalin.skip.ui.mine.activity.AddAddressActivity;
import com.evvalin.skip.ui.mine.fragment.FamilyMemberDetailFragment;
import com.evvalin.skip.ui.mine.fragment.FamilyMemberFragment;
import com.evvalin.skip.ui.mine.fragment.FeedbackFragment;
import com.evvalin.skip.ui.mine.fragment.HelpCenterFragment;
import com.evvalin.skip.ui.mine.fragment.MessageListFragment;
import com.evvalin.skip.ui.mine.fragment.MineFragment;
import com.evvalin.skip.ui.mine.fragment.ModifyNickNameFragment;
import com.evvalin.skip.ui.mine.fragment.ModifyTelephoneFragment;
import com.evvalin.skip.ui.mine.fragment.MyAchievementFragment;
import com.evvalin.skip.ui.mine.fragment.MyHonorCertificateFragment;
import com.evvalin.skip.ui.mine.fragment.MyMedalAchievementFragment;
import com.evvalin.skip.ui.mine.fragment.MyPkFragment;
import com.evvalin.skip.ui.mine.fragment.PersonalDataFragment;
import com.evvalin.skip.ui.mine.fragment.SystemSettingFragment;
import com.evvalin.skip.ui.train.fragment.BaseMsgInputFragment;
import com.evvalin.skip.ui.train.fragment.EnergyDetailFragment;
import com.evvalin.skip.ui.train.fragment.EnergyValueFragment;
import com.evvalin.skip.ui.train.fragment.RopeSkipResultFragment;
import com.evvalin.skip.ui.train.fragment.RopeSkipSettingFragment;
import com.evvalin.skip.ui.train.fragment.TestResultFragment;
import com.evvalin.skip.ui.train.fragment.TestResultShareSuccessFragment;
import com.evvalin.skip.ui.train.fragment.TrainPlanFragment;
import com.evvalin.skip.ui.train.fragment.TrainPlanListFragment;
import com.evvalin.skip.ui.train.fragment.TrainingPlanMainFragment;
import com.evvalin.skip.ui.train.fragment.TranHomeFragment;
import com.evvalin.skip.ui.young.fragment.YoungHomeFragment;

import dagger.Component;

/**
 * Because AppComponent is a dependency rather than a parent, bindings from the app level reach
 * this component only through the methods AppComponent exposes, getContext and retrofitHelper.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    //提供一个获取Actvity的接口函数
    Activity getActivity();

    void inject(EditContentFragment fragment);//注入Fragment对象

    /**
     * Each overload here takes one concrete class. A subclass of CommonFragment that declares its
     * own injected fields needs its own overload.
     */
    void inject(CommonFragment commonFragment);

    void inject(CourseMainFragment courseMainFragment);

    void inject(FindListFragment findListFragment);

    void inject(FindMainFragment findMainFragment);

    void inject(LoginFragment loginFragment);

    /**
     * The parameter names in these declarations do not affect injection, only the parameter types
     * do.
     */
    void inject(PerfectInformationFragment perfertInformationFragment);

    void inject(RegisterFragment registerFragment);

    void inject(RetrievePasswordFragment retrievepassewordFragment);

    void inject(SplashFragment splashFragment);

    /**
     * AddAddressActivity is an activity, and it also has an inject overload on ActivityComponent.
     * Which presenter it receives depends on which component the caller builds and uses.
     */
    void inject(AddAddressActivity addAddressActivity);

    void inject(FamilyMemberDetailFragment familyMemberDetailFragment);

    void inject(FamilyMemberFragment familyMemberFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(HelpCenterFragment helpCenterFragment);

    void inject(MessageListFragment messageListFragment);

    void inject(MineFragment mineFragment);

    void inject(ModifyNickNameFragment modifyNickNameFragment);

    void inject(ModifyTelephoneFragment modifyTelephoneFragment);

    void inject(MyAchievementFragment myAchievementFragment);

    void inject(MyHonorCertificateFragment myHonorCertificateFragment);

    void inject(MyMedalAchievementFragment myMedalAchievementFragment);

    /**
     * Like every entry here, MyPkFragment is injected only when its own code calls this method
     * with a built component, because nothing in this interface runs by itself.
     */
    void inject(MyPkFragment myPkFragment);

    void inject(PersonalDataFragment personalDataFragment);

    void inject(SystemSettingFragment systemSettingFragment);

    void inject(BaseMsgInputFragment baseMsgInputFragment);

    void inject(EnergyDetailFragment energyDetailFragment);

    void inject(EnergyValueFragment energyValueFragment);

    void inject(RopeSkipResultFragment ropeSkipResultFragment);

    void inject(RopeSkipSettingFragment ropeSkipSettingFragment);

    /**
     * TestResultFragment and TestResultShareSuccessFragment are separate overloads, so each must
     * be called with its own type.
     */
    void inject(TestResultFragment testResultFragment);

    void inject(TestResultShareSuccessFragment testResultShareSuccessFragment);

    void inject(TrainPlanFragment trainPlanFragment);

    void inject(TrainPlanListFragment trainPlanListFragment);

    /**
     * The training-plan screens each have their own entry: TrainingPlanMainFragment,
     * TrainPlanFragment and TrainPlanListFragment.
     */
    void inject(TrainingPlanMainFragment trainingPlanMainFragment);

    void inject(TranHomeFragment tranHomeFragment);

    /**
     * To inject a new fragment, add an overload here. Without one, a call resolves to a supertype
     * overload if one exists, or fails to compile.
     */
    void inject(YoungHomeFragment youngHomeFragment);


}
