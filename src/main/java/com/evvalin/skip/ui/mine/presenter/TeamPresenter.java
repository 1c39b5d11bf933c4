/*
 * Wraps every team request to the server and maps each answer onto a view method. All failures go
 * to showError through fail, and every callback is skipped when no view is attached. pageNum is
 * the only state, and only getAllTeamList reads or moves it; getMyTeamList is not paged.
 * checkedIsTeamMember, upDataTeamRequest, joinTeam and quitTeam share answerPlace, which hands the
 * server's ActivityResult to requestSuccess. dissolveTeam builds that result itself, and
 * removeTeamMember answers by reloading the members.
 */
package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.mine.bean.TeamBean;
import com.evvalin.skip.ui.mine.bean.TeamMemberBean;
import com.evvalin.skip.ui.mine.bean.TeamTypeBean;
import com.evvalin.skip.ui.mine.contract.TeamContract;
import com.evvalin.skip.ui.young.bean.ActivityResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Teams: my teams, all teams (paged here), a team's members, creating and changing a team, its
 * picture, and joining, leaving or breaking it up. Calls that change the user's place in a team
 * answer through requestSuccess with that place.
 */
public class TeamPresenter extends RxPresenter<TeamContract.View> implements TeamContract.Presenter {
    private static final int PAGE_SIZE = 10;
    /**
     * The last page of all teams that was shown. It starts at 1 and is set back to 1 by every
     * clean load that succeeds.
     */
    private int pageNum = 1;

    public void getMyTeamList() {
        HttpServerImpl.getMyTeamList().subscribe(new HttpResultSubscriber<List<TeamBean>>() {
            @Override
            public void onSuccess(List<TeamBean> teams) {
                if (mView != null) mView.setTeamList(teams == null ? new ArrayList<>() : teams);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** clean: the first page again; otherwise the page after the last one that had teams. */
    public void getAllTeamList(boolean clean) {
        // Example: with pageNum 3, a load-more asks for page 4. If page 4 comes back empty,
        // pageNum stays 3, so the next load-more asks for page 4 again. A clean load sets pageNum
        // to 1 even when its page is empty.
        final int page = clean ? 1 : pageNum + 1;
        HttpServerImpl.getAllTeamList(page, PAGE_SIZE).subscribe(new HttpResultSubscriber<List<TeamBean>>() {
            @Override
            public void onSuccess(List<TeamBean> teams) {
                // A null answer is treated as an empty page, so neither the page rule nor the view
                // ever sees null.
                if (teams == null) teams = new ArrayList<>();
                if (clean || !teams.isEmpty()) pageNum = page;
                if (mView != null) mView.setTeamList(teams);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void checkedIsTeamMember(long teamId) {
        // The answer is the user's place in the team, delivered through requestSuccess.
        answerPlace(HttpServerImpl.checkIsTeamMember(teamId));
    }

    public void teamTypeList() {
        HttpServerImpl.getTeamTypeList().subscribe(new HttpResultSubscriber<List<TeamTypeBean>>() {
            @Override
            public void onSuccess(List<TeamTypeBean> types) {
                if (mView != null) mView.teamTypeList(types == null ? new ArrayList<>() : types);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void createTeamRequest(TeamBean team) {
        HttpServerImpl.createTeam(team).subscribe(new HttpResultSubscriber<TeamBean>() {
            @Override
            public void onSuccess(TeamBean created) {
                // The created team, as the server returns it, goes to createTeamSuccess rather
                // than to requestSuccess.
                if (mView != null) mView.createTeamSuccess(created);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void upDataTeamRequest(TeamBean team) {
        // An update answers with the user's place, as join and quit do, not with the changed team.
        answerPlace(HttpServerImpl.updateTeam(team));
    }

    public void uploadTeamHeaderImgRequest(File image) {
        HttpServerImpl.uploadTeamHeader(image).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String url) {
                // The string the server returns for the upload is passed on as the picture's url.
                if (mView != null) mView.uploadImageSuccess(url);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void getTeamMembers(long teamId) {
        HttpServerImpl.getTeamMembers(teamId).subscribe(new HttpResultSubscriber<List<TeamMemberBean>>() {
            @Override
            public void onSuccess(List<TeamMemberBean> members) {
                if (mView != null) mView.setTeamMembersList(members == null ? new ArrayList<>() : members);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void joinTeam(long teamId) {
        answerPlace(HttpServerImpl.joinTeam(teamId));
    }

    public void quitTeam(long teamId) {
        answerPlace(HttpServerImpl.quitTeam(teamId));
    }

    /** The leader removes a member; the view then gets the members left. */
    public void removeTeamMember(long teamId, int userId) {
        HttpServerImpl.removeTeamMember(teamId, userId).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                // The removal's own result is ignored and a fresh member list is fetched. The view
                // hears of the removal only through setTeamMembersList, and if that fetch fails,
                // it also ends in showError.
                getTeamMembers(teamId);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** The leader breaks the team up; the view hears that nobody is a member any more (isMember 0). */
    public void dissolveTeam(long teamId) {
        HttpServerImpl.dissolveTeam(teamId).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                // The server answers with a string only, so the result the view expects is built
                // here: the team id, cast to int for setId, with isMember 0.
                ActivityResult gone = new ActivityResult();
                gone.setId((int) teamId);
                gone.setIsMember(0);
                if (mView != null) mView.requestSuccess(gone);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /**
     * The shared callback for calls whose answer is an ActivityResult; the result goes to the view
     * unchanged.
     */
    private void answerPlace(Observable<ActivityResult> call) {
        call.subscribe(new HttpResultSubscriber<ActivityResult>() {
            @Override
            public void onSuccess(ActivityResult place) {
                if (mView != null) mView.requestSuccess(place);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    private void fail(String message) {
        if (mView != null) mView.showError(message);
    }
}
