package com.evvabex.intouch.rest.controllers.yamljob;

import com.evvabex.intouch.common.dto.ExportRequestDTO;
import com.evvabex.intouch.rest.services.yamljob.YamlJobService;

import io.micronaut.aop.Intercepted;
import io.micronaut.aop.Interceptor;
import io.micronaut.aop.InterceptorRegistry;
import io.micronaut.aop.chain.InterceptorChain;
import io.micronaut.aop.chain.MethodInterceptorChain;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.Qualifier;
import io.micronaut.core.annotation.Generated;
import io.micronaut.http.HttpResponse;
import io.micronaut.inject.ExecutableMethod;

import java.util.List;

/**
 * AOP proxy for {@link YamlJobController}: each endpoint runs through its around-interceptor chain,
 * and the $$access$$ methods give the chain's target direct access to the original implementation.
 */
@Generated
class $YamlJobController$Definition$Intercepted extends YamlJobController implements Intercepted {
   private final Interceptor[][] interceptors;
   private final ExecutableMethod[] proxyMethods = new ExecutableMethod[19];

   HttpResponse $$access$$listJobs(String group) {
      return super.listJobs(group);
   }

   @Override
   public HttpResponse listJobs(String group) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[0], this, this.proxyMethods[0], new Object[]{group}).proceed();
   }

   HttpResponse $$access$$getJob(String group, String name) {
      return super.getJob(group, name);
   }

   @Override
   public HttpResponse getJob(String group, String name) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[1], this, this.proxyMethods[1], new Object[]{group, name}).proceed();
   }

   HttpResponse $$access$$validateJob(String group, byte[] content) {
      return super.validateJob(group, content);
   }

   @Override
   public HttpResponse validateJob(String group, byte[] content) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[2], this, this.proxyMethods[2], new Object[]{group, content}).proceed();
   }

   HttpResponse $$access$$installJob(String group, byte[] content) {
      return super.installJob(group, content);
   }

   @Override
   public HttpResponse installJob(String group, byte[] content) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[3], this, this.proxyMethods[3], new Object[]{group, content}).proceed();
   }

   HttpResponse $$access$$deleteJob(String group, String name) {
      return super.deleteJob(group, name);
   }

   @Override
   public HttpResponse deleteJob(String group, String name) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[4], this, this.proxyMethods[4], new Object[]{group, name}).proceed();
   }

   HttpResponse $$access$$getDependencies(String group, String name) {
      return super.getDependencies(group, name);
   }

   @Override
   public HttpResponse getDependencies(String group, String name) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[5], this, this.proxyMethods[5], new Object[]{group, name}).proceed();
   }

   HttpResponse $$access$$runJob(String group, String name) {
      return super.runJob(group, name);
   }

   @Override
   public HttpResponse runJob(String group, String name) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[6], this, this.proxyMethods[6], new Object[]{group, name}).proceed();
   }

   HttpResponse $$access$$convertJob(String group, String name, String from, String to) {
      return super.convertJob(group, name, from, to);
   }

   @Override
   public HttpResponse convertJob(String group, String name, String from, String to) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[7], this, this.proxyMethods[7], new Object[]{group, name, from, to}).proceed();
   }

   HttpResponse $$access$$linkStub(String group, String path) {
      return super.linkStub(group, path);
   }

   @Override
   public HttpResponse linkStub(String group, String path) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[8], this, this.proxyMethods[8], new Object[]{group, path}).proceed();
   }

   HttpResponse $$access$$enableAutomation(String group, List ids) {
      return super.enableAutomation(group, ids);
   }

   @Override
   public HttpResponse enableAutomation(String group, List ids) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[9], this, this.proxyMethods[9], new Object[]{group, ids}).proceed();
   }

   HttpResponse $$access$$disableAutomation(String group, List ids) {
      return super.disableAutomation(group, ids);
   }

   @Override
   public HttpResponse disableAutomation(String group, List ids) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[10], this, this.proxyMethods[10], new Object[]{group, ids}).proceed();
   }

   HttpResponse $$access$$deleteMany(String group, List ids) {
      return super.deleteMany(group, ids);
   }

   @Override
   public HttpResponse deleteMany(String group, List ids) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[11], this, this.proxyMethods[11], new Object[]{group, ids}).proceed();
   }

   HttpResponse $$access$$unlinkStubMany(String group, List ids) {
      return super.unlinkStubMany(group, ids);
   }

   @Override
   public HttpResponse unlinkStubMany(String group, List ids) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[12], this, this.proxyMethods[12], new Object[]{group, ids}).proceed();
   }

   HttpResponse $$access$$unlinkStub(String group, String path) {
      return super.unlinkStub(group, path);
   }

   @Override
   public HttpResponse unlinkStub(String group, String path) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[13], this, this.proxyMethods[13], new Object[]{group, path}).proceed();
   }

   HttpResponse $$access$$renameJob(String group, String name, String newName) {
      return super.renameJob(group, name, newName);
   }

   @Override
   public HttpResponse renameJob(String group, String name, String newName) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[14], this, this.proxyMethods[14], new Object[]{group, name, newName}).proceed();
   }

   HttpResponse $$access$$getSource(String group, String name) {
      return super.getSource(group, name);
   }

   @Override
   public HttpResponse getSource(String group, String name) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[15], this, this.proxyMethods[15], new Object[]{group, name}).proceed();
   }

   HttpResponse $$access$$updateJob(String group, byte[] content) {
      return super.updateJob(group, content);
   }

   @Override
   public HttpResponse updateJob(String group, byte[] content) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[16], this, this.proxyMethods[16], new Object[]{group, content}).proceed();
   }

   HttpResponse $$access$$reloadJobs(String group) {
      return super.reloadJobs(group);
   }

   @Override
   public HttpResponse reloadJobs(String group) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[17], this, this.proxyMethods[17], new Object[]{group}).proceed();
   }

   HttpResponse $$access$$exportJobs(String group, ExportRequestDTO request) {
      return super.exportJobs(group, request);
   }

   @Override
   public HttpResponse exportJobs(String group, ExportRequestDTO request) {
      return (HttpResponse) new MethodInterceptorChain(this.interceptors[18], this, this.proxyMethods[18], new Object[]{group, request}).proceed();
   }

   public $YamlJobController$Definition$Intercepted(
           YamlJobService yamlJobService,
           BeanResolutionContext $beanResolutionContext,
           BeanContext $beanContext,
           Qualifier $qualifier,
           List $interceptors,
           InterceptorRegistry $interceptorRegistry) {
      super(yamlJobService);
      this.interceptors = new Interceptor[19][];
      $YamlJobController$Definition$Exec _exec = new $YamlJobController$Definition$Exec(true);
      this.proxyMethods[0] = _exec.getExecutableMethodByIndex(0);
      this.interceptors[0] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[0], $interceptors);
      this.proxyMethods[1] = _exec.getExecutableMethodByIndex(1);
      this.interceptors[1] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[1], $interceptors);
      this.proxyMethods[2] = _exec.getExecutableMethodByIndex(2);
      this.interceptors[2] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[2], $interceptors);
      this.proxyMethods[3] = _exec.getExecutableMethodByIndex(3);
      this.interceptors[3] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[3], $interceptors);
      this.proxyMethods[4] = _exec.getExecutableMethodByIndex(4);
      this.interceptors[4] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[4], $interceptors);
      this.proxyMethods[5] = _exec.getExecutableMethodByIndex(5);
      this.interceptors[5] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[5], $interceptors);
      this.proxyMethods[6] = _exec.getExecutableMethodByIndex(6);
      this.interceptors[6] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[6], $interceptors);
      this.proxyMethods[7] = _exec.getExecutableMethodByIndex(7);
      this.interceptors[7] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[7], $interceptors);
      this.proxyMethods[8] = _exec.getExecutableMethodByIndex(8);
      this.interceptors[8] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[8], $interceptors);
      this.proxyMethods[9] = _exec.getExecutableMethodByIndex(9);
      this.interceptors[9] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[9], $interceptors);
      this.proxyMethods[10] = _exec.getExecutableMethodByIndex(10);
      this.interceptors[10] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[10], $interceptors);
      this.proxyMethods[11] = _exec.getExecutableMethodByIndex(11);
      this.interceptors[11] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[11], $interceptors);
      this.proxyMethods[12] = _exec.getExecutableMethodByIndex(12);
      this.interceptors[12] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[12], $interceptors);
      this.proxyMethods[13] = _exec.getExecutableMethodByIndex(13);
      this.interceptors[13] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[13], $interceptors);
      this.proxyMethods[14] = _exec.getExecutableMethodByIndex(14);
      this.interceptors[14] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[14], $interceptors);
      this.proxyMethods[15] = _exec.getExecutableMethodByIndex(15);
      this.interceptors[15] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[15], $interceptors);
      this.proxyMethods[16] = _exec.getExecutableMethodByIndex(16);
      this.interceptors[16] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[16], $interceptors);
      this.proxyMethods[17] = _exec.getExecutableMethodByIndex(17);
      this.interceptors[17] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[17], $interceptors);
      this.proxyMethods[18] = _exec.getExecutableMethodByIndex(18);
      this.interceptors[18] = InterceptorChain.resolveAroundInterceptors($interceptorRegistry, this.proxyMethods[18], $interceptors);
   }
}
